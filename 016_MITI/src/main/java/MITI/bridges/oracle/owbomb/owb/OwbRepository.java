package MITI.bridges.oracle.owbomb.owb;

import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;

/**
 * The projects of an OWB repository, as the browse of the project option shows them.
 */
public class OwbRepository {

    protected final String imvName;
    protected final String[] imvProjects;

    public OwbRepository(String aName, String[] aProjects) {
        imvName = aName;
        imvProjects = aProjects;
    }

    /** A directory structure named after the repository, with a folder per project (its name as native id). */
    public MIRDirectoryStructureModel mapToMirDirectoryStructureModel() {
        MIRDirectoryStructureModel lModel = new MIRDirectoryStructureModel();
        lModel.setName(imvName);
        lModel.setImportDate(MIRDate.getCurrentDate());
        for (String lProject : imvProjects) {
            MIRFolder lFolder = new MIRFolder();
            lFolder.setName(lProject);
            lFolder.setNativeId(lProject);
            lFolder.setNativeType("PROJECT");
            lModel.addFolderContentUniqueName(lFolder);
        }
        return lModel;
    }
}

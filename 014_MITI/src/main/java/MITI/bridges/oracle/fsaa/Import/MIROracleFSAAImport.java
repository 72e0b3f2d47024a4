/*
 * Builds an empty store model for one directory. run reads the directory option, names the model
 * after that path, sets a fixed store type and attaches a metadata origin whose source is the same
 * path. No file inside the directory is read here. test reports failure for any options.
 */
package MITI.bridges.oracle.fsaa.Import;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIROracleFSAA.MBI_OFSAA;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;

import java.io.File;

public class MIROracleFSAAImport extends JavaBridge implements ModelImport, ModelTest {

  private static class Options {
    final String directoryPath;

    /**
     * Reads the directory option once, so later code works from a final value rather than from the
     * option set.
     */
    Options(BridgeOptions options) throws MIRException {
      this.directoryPath = options.getValue(MBI_OFSAA.BP_DIRECTORY_PATH);
    }
  }

  /**
   * Replaced on every run call, so it holds only the most recent run's option values.
   */
  private MIROracleFSAAImport.Options options;

  @Override
  public boolean test(BridgeOptions options) throws MIRException {
    return false;
  }

  @Override
  public MIRStoreModel run(BridgeOptions options) throws MIRException {
    this.options = new MIROracleFSAAImport.Options(options);
    File oracleFSAAdirectory = new File(this.options.directoryPath);
    MIRStoreModel storeModel = new MIRStoreModel();
    // getPath returns the path as it was given, without making it absolute, so the model name and
    // the origin source both repeat the option text.
    storeModel.setName(oracleFSAAdirectory.getPath());
    storeModel.setStoreType((byte) 3);
    MIRMetadataOrigin mmo = this.generateMetadataOrigin();
    mmo.setSource(oracleFSAAdirectory.getPath());
    storeModel.addMetadataOrigin(mmo);
    return storeModel;
  }
}

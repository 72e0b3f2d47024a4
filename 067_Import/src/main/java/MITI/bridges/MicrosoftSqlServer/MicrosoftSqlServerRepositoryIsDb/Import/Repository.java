/*
 * Reads an SSIS catalog database over one JDBC connection and builds a cached tree of folders,
 * projects and packages. getRepositoryStucture runs one joined query and groups the rows first by
 * folder name, then by project name, adding each row's package to its Project. Each Project
 * fetches its binary archive only when first needed, through the outer getProject, which resolves
 * the project id and version and then calls a stored procedure. The write methods pull entries out
 * of that archive through Util, so the Repository's connection must stay open for as long as
 * project data may still be read.
 */
package MITI.bridges.MicrosoftSqlServer.MicrosoftSqlServerRepositoryIsDb.Import;

import MITI.MIRException;
import MITI.messages.MIRMicrosoftSqlServerRepositoryIsDb.MBC_SSRISDB;

import java.io.File;
import java.io.OutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

public class Repository {
    private String repositoryName;
    private Connection connection;
    /**
     * Maps each folder name to the projects in that folder. It stays null until the first
     * successful load, and it is set back to null when a load fails.
     */
    private HashMap<String, HashSet<Project>> structure;
    
    public String getRepositoryName() {
        return this.repositoryName;
    }
    
    public Repository(final String repositoryName, final Connection connection) {
        this.connection = connection;
        this.repositoryName = repositoryName;
    }
    
    /**
     * The tree is built on the first call, and every later call returns the same map without
     * querying again. Rows with the same folder and project names share one Project, whose
     * description, id, version and date come from the first such row. A SQLException is rethrown
     * as MIRException carrying only the exception's message.
     */
    public HashMap<String, HashSet<Project>> getRepositoryStucture() throws MIRException {
        if (this.structure == null) {
            MBC_SSRISDB.MSG_GETREPOSITORY.log();
            this.structure = new HashMap<String, HashSet<Project>>();
            PreparedStatement stmt = null;
            ResultSet result = null;
            try {
                // Returns every package row. It keeps only rows whose project_version_lsn
                // equals the project's current object_version_lsn, so packages of older project
                // versions are left out.
                stmt = this.connection.prepareStatement("SELECT t1.[name]  ,projects.[name] as project_name  ,folders.[name] as folder_name  ,[package_guid]  ,projects.[description] as project_description  ,projects.[object_version_lsn] as project_object_version_lsn  ,projects.[last_deployed_time] as project_last_deployed_time  ,t1.[description]  ,[version_comments]  ,[version_guid]  ,t1.[project_id]  ,[package_data] FROM [SSISDB].[internal].[packages]  t1 INNER JOIN  [SSISDB].[internal].[projects] projects ON projects.project_id=t1.project_id INNER JOIN  [SSISDB].[internal].[folders] folders ON folders.folder_id=projects.folder_id WHERE [project_version_lsn] = projects.[object_version_lsn]");
                result = stmt.executeQuery();
                while (result.next()) {
                    // Columns are read by position in SELECT order starting at 1, so any change to
                    // the column list in the query needs the same change here.
                    int index = 1;
                    final String packageName = result.getString(index++);
                    final String projectName = result.getString(index++);
                    final String folderName = result.getString(index++);
                    final String packageGuid = result.getString(index++);
                    final String projectDescription = result.getString(index++);
                    // object_version_lsn is kept as a string. getData later parses it with
                    // Integer.parseInt, so it must fit in an int.
                    final String projectVersion = result.getString(index++);
                    final Date dateDeployed = result.getDate(index++);
                    final String description = result.getString(index++);
                    final String versionComments = result.getString(index++);
                    final String versionGuid = result.getString(index++);
                    final String projectId = result.getString(index++);
                    HashSet<Project> projectSet = this.structure.get(folderName);
                    if (projectSet == null) {
                        projectSet = new HashSet<Project>();
                        this.structure.put(folderName, projectSet);
                    }
                    Project project = null;
                    // Project does not override equals or hashCode, so the HashSet compares
                    // projects by identity. This name scan is what merges rows of the same
                    // project.
                    for (final Project proj : projectSet) {
                        if (proj.getName().equals(projectName)) {
                            project = proj;
                            break;
                        }
                    }
                    if (project == null) {
                        project = new Project(projectName, projectDescription, projectId, folderName, projectVersion, dateDeployed);
                        projectSet.add(project);
                    }
                    // Packages are keyed by name, so a second row with the same package name
                    // replaces the earlier Package.
                    project.addPackage(packageName, description, packageGuid, versionGuid, versionComments);
                }
            } catch (SQLException e) {
          	  // Dropping the partly filled map means the next call queries again instead of
          	  // returning an incomplete tree.
          	  this.structure = null;
          	  throw new MIRException(e.getMessage());
            }
            finally {
                try {
                    if (result != null) {
                        result.close();
                    }
                    if (stmt != null) {
                        stmt.close();
                    }
                }
                catch (SQLException ex) {}
            }
            
        }
        return this.structure;
    }
    
    /**
     * This is a non-static inner class, so getData can call the outer getProject, which uses the
     * Repository's connection.
     */
    public class Project
    {
        private String name;
        private String description;
        private String id;
        private String folder;
        private String version;
        private Date dateDeployed;
        private HashMap<String, Package> packages;
        private byte[] data;
        
        public String getName() {
            return this.name;
        }
        
        public String getDescription() {
            return this.description;
        }
        
        public String getId() {
            return this.id;
        }
        
        public String getFolder() {
            return this.folder;
        }
        
        public String getVersion() {
            return this.version;
        }
        
        /**
         * The archive is fetched once and cached. A null result from getProject is not cached, so
         * the next call tries again. A stored version of "0" makes getProject use the project's
         * current version.
         */
        public byte[] getData() {
            if (this.data == null) {
                MBC_SSRISDB.MSG_GETPROJECT.log(this.name);
                this.data = getProject(this.folder, this.name, Integer.parseInt(this.version));
            }
            return this.data;
        }
        
        public Date getDateDeployed() {
            return this.dateDeployed;
        }
        
        /**
         * Projects are created only by getRepositoryStucture in the outer class.
         */
        private Project(final String name, final String description, final String id, final String folder, final String version, final Date dateDeployed) {
            this.packages = new HashMap<String, Repository.Project.Package>();
            this.name = name;
            this.description = description;
            this.id = id;
            this.folder = folder;
            this.version = version;
            this.dateDeployed = dateDeployed;
        }
        
        private void addPackage(final String name, final String description, final String id, final String versionGuid, final String versionComments) {
            final Package pack = new Package(name, description, id, versionGuid, versionComments);
            this.packages.put(name, pack);
        }
        
        /**
         * Returns the map's values view, which is backed by the map and comes in HashMap order
         * rather than insertion order.
         */
        public Collection<Package> getPackages() {
            return this.packages.values();
        }
        
        /**
         * The first call loads the archive from the database. The entry whose URL-decoded name
         * equals the given name is then copied to out, and the caller still owns out.
         */
        public void writePackage(final String name, final OutputStream out) {
            Util.unZip(this.getData(), name, out);
        }
        
        public void writePackage(final Package pack, final OutputStream out) {
            this.writePackage(pack.getName(), out);
        }
        
        /**
         * Extracts every entry whose name ends in ".conmgr", in any letter case, under unzipPath.
         * Files that already exist there are left as they are.
         */
        public void writeConnections(final File unzipPath) {
            Util.unZip(this.getData(), unzipPath.getPath(), ".conmgr");
        }
        
        /**
         * Package is an inner class of Project, so getProject returns the Project that created it.
         */
        public class Package
        {
            private String packageName;
            private String packageDescription;
            private String packageId;
            private String versionGuid;
            private String versionComments;
            
            public Project getProject() {
                return Project.this;
            }
            
            public String getName() {
                return this.packageName;
            }
            
            public String getDescription() {
                return this.packageDescription;
            }
            
            public String getId() {
                return this.packageId;
            }
            
            public String getVersionGuid() {
                return this.versionGuid;
            }
            
            public String getVersionComments() {
                return this.versionComments;
            }
            
            private Package(final String packageName, final String packageDescription, final String packageId, final String versionGuid, final String versionComments) {
                this.packageName = packageName;
                this.packageDescription = packageDescription;
                this.packageId = packageId;
                this.versionGuid = versionGuid;
                this.versionComments = versionComments;
            }
        }
    }
    
    /**
     * Works in two steps. First it looks up the project's id and current object_version_lsn by
     * folder and project name in the catalog. Then it calls internal.get_project_internal with the
     * version, the id and the name, and returns the bytes in the first column of the first row.
     * For example, if version is 0 and the lookup row holds 42, the procedure is called with
     * version 42. Any SQLException is printed to standard error and the method returns null.
     */
    private byte[] getProject(final String folder, final String project, int version) {
        int projectId = 0;
        PreparedStatement stmt = null;
        ResultSet result = null;
        try {
            stmt = this.connection.prepareStatement("SELECT project_version_lsn = proj.[object_version_lsn], project_id = proj.project_id FROM [catalog].[projects] proj INNER JOIN  [catalog].[folders] fd ON proj.folder_id = fd.folder_id WHERE  fd.name = ? AND proj.name = ?");
            stmt.setString(1, folder);
            stmt.setString(2, project);
            result = stmt.executeQuery();
            // Only the first matching row is used. If none matches, projectId stays 0 and
            // version keeps the passed value, and the procedure is still called.
            if (result.next()) {
                // A version of 0 means the currently deployed version
                if (version == 0) {
                    version = result.getInt(1);
                }
                projectId = result.getInt(2);
            }
        }
        catch (SQLException ex) {
            System.err.println("SQLException: " + ex.getMessage());
            return null;
        }
        finally {
            try {
                if (result != null) {
                    result.close();
                }
                if (stmt != null) {
                    stmt.close();
                }
            }
            catch (SQLException ex2) {}
        }
        CallableStatement stmProc = null;
        try {
            // This runs only after the lookup statement and its result set are closed.
            stmProc = this.connection.prepareCall("{call [internal].[get_project_internal](?,?,?)}");
            stmProc.setInt(1, version);
            stmProc.setInt(2, projectId);
            stmProc.setString(3, project);
            stmProc.execute();
            // Closing stmProc in the finally block also closes this result set, as JDBC requires.
            final ResultSet result2 = stmProc.getResultSet();
            if (result2.next()) {
                return result2.getBytes(1);
            }
        }
        catch (SQLException e) {
            System.err.println("SQLException: " + e.getMessage());
        }
        finally {
            if (stmProc != null) {
                try {
                    stmProc.close();
                }
                catch (SQLException e) {
                    System.err.println("SQLException: " + e.getMessage());
                }
            }
        }
        return null;
    }
}

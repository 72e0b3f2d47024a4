/*
 * One entry of a WebHDFS LISTSTATUS reply, filled by flexjson through its public fields.
 * MetadataLoader copies it into a File when type is "FILE", and StatusListItem takes pathSuffix as
 * the child name when type is "DIRECTORY".
 */
package MITI.bridges.HadoopDistributedFileSystem.Import.filesystem.rest.objects;

public class Status {
    public long accessTime;
    public long blockSize;
    public long childrenNum;
    public long fileId;
    public String group;
    public long length;
    public long modificationTime;
    public String owner;
    public String pathSuffix;
    public long permission;
    public int replication;
    public String type;
    
    /**
     * Prints to standard output, prefixed with the static StatusList.basePath, which holds
     * whichever path was listed last.
     */
    public void debug() {
        System.out.println("URI: " + StatusList.basePath+"/" + this.pathSuffix);
        System.out.println("\taccessTime: " + this.accessTime);
        System.out.println("\tblockSize: " + this.blockSize);
        System.out.println("\tchildrenNum: " + this.childrenNum);
        System.out.println("\tfileId: " + this.fileId);
        System.out.println("\tgroup: " + this.group);
        System.out.println("\tlength: " + this.length);
        System.out.println("\tmodificationTime: " + this.modificationTime);
        System.out.println("\towner: " + this.owner);
        System.out.println("\tpathSuffix: " + this.pathSuffix);
        System.out.println("\tpermission: " + this.permission);
        System.out.println("\treplication: " + this.replication);
        System.out.println("\ttype: " + this.type);
    }
}

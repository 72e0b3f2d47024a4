/*
 * Holds the read, write and admin flags of an ACL entry. Because the constructor is private, only
 * deserialize builds these from a string of letters.
 */
package MITI.server.rhino.commands.upgrade;

public class Permission {
    private boolean canRead;
    private boolean canWrite;
    private boolean canAdmin;
    private Permission(boolean canRead, boolean canWrite, boolean canAdmin) {
        this.canRead = canRead;
        this.canWrite = canWrite;
        this.canAdmin = canAdmin;
    }
    public boolean canRead() {
        return canRead;
    }
    public boolean canWrite() {
        return canWrite;
    }
    public boolean canAdmin() {
        return canAdmin;
    }
    /**
     * Each letter sets one flag: r or v for read, u or w for write, a for admin. Other letters are
     * ignored and repeated letters do no harm. Null or empty input gives all flags false, and
     * "vwx" gives read and write only.
     */
    public static Permission deserialize(String s) {
        Permission p = new Permission(false, false, false);
        if(s==null)
            return p;
        char[] c = s.toCharArray();
        for(int i=0;i<c.length;i++) {
            switch(c[i]) {
                case 'r':
                case 'v':
                    p.canRead = true;
                    break;
                case 'u':
                case 'w':
                    p.canWrite = true;
                    break;
                case 'a':
                    p.canAdmin = true;
                    break;
            }
        }
        return p;
    }
}

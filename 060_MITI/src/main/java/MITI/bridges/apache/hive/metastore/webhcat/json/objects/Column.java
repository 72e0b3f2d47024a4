/*
 * Bean that a JSON reader fills from one column entry; each field has a plain getter and setter,
 * and nothing is checked or converted.
 */
package MITI.bridges.apache.hive.metastore.webhcat.json.objects;

/**
 * A column of a table: {"name": ..., "type": ..., "comment": ...}.
 */
public class Column {

    private String name;
    /**
     * The type text as given, not parsed here.
     */
    private String type;
    private String comment;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}

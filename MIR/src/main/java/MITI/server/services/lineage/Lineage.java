package MITI.server.services.lineage;

/**
 * The lineage service (data flow and impact of model objects).
 */
public interface Lineage {
}

package MITI.server.services.documenter.ldm;

/**
 * The documenter service of logical data models.
 */
public interface LogicalDataModel {
}

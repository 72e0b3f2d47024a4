package MITI.server.services.audit;

/**
 * The audit service (the events recorded on repository objects).
 */
public interface Audit {
}

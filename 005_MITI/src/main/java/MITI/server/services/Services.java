/*
 * Extends MimbServices into the full set of server services: the six shared references stay in the
 * parent, and fifteen more, from audit to business view, are held here. The long constructor
 * routes the parent's six arguments through super and stores the rest, while reset chains to the
 * parent so one call clears all twenty-one references. Each accessor is a plain field read or
 * write without checks, so a getter can return null on an instance built with the no-argument
 * constructor, after reset, or when a caller passed null.
 */
package MITI.server.services;

import MITI.server.services.audit.Audit;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.connection.Connection;
import MITI.server.services.datapreview.DataPreview;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.license.License;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.log.Log;
import MITI.server.services.mapping.Mapping;
import MITI.server.services.operation.Operation;
import MITI.server.services.repository.Repository;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.search.Search;

public class Services extends MimbServices {

    /**
     * Has no constructor parameter, so it is set only through setAudit; the full constructor
     * leaves it null.
     */
    private Audit audit = null;
    private Authorization authorization = null;
    private Comparison comparison = null;
    private Configuration configuration = null;
    private Connection connection = null;
    /**
     * Exposed as getLogicalDataModel and setLogicalDataModel, and pdm below as the
     * PhysicalDataModel pair, not under the field names.
     */
    private LogicalDataModel ldm = null;
    private PhysicalDataModel pdm = null;
    private Glossary glossary = null;
    private License license = null;
    private Lineage lineage = null;
    private Mapping mapping = null;
    private Schedule schedule = null;
    private Search search = null;
    private DataPreview dataPreview = null;
    private BusinessView businessView = null;

    public Services() {
    }

    /**
     * Parameters are positional and follow neither the field order nor the parent's order; since
     * each has a distinct type, a swapped pair fails to compile rather than landing in the wrong
     * field.
     */
    public Services(
            Authentication authentication, 
            Authorization authorization, 
            Comparison comparison, 
            Configuration configuration, 
            Connection connection, 
            LogicalDataModel ldm, 
            PhysicalDataModel pdm, 
            FileAccess fileAccess, 
            Glossary glossary, 
            IntegrationServer integrationServer, 
            License license, 
            Lineage lineage, 
            Log log, 
            Mapping mapping, 
            Operation operation, 
            Repository repository, 
            Schedule schedule, 
            Search search, 
            DataPreview dataPreview,
            BusinessView businessView) {
            
        // The six parent-held services must go through super, because their fields are private to
        // MimbServices.
        super(authentication, fileAccess, integrationServer, log, operation, repository);
        this.authorization = authorization;
        this.comparison = comparison;
        this.configuration = configuration;
        this.connection = connection;
        this.ldm = ldm;
        this.pdm = pdm;
        this.glossary = glossary;
        this.license = license;
        this.lineage = lineage;
        this.mapping = mapping;
        this.schedule = schedule;
        this.search = search;
        this.dataPreview = dataPreview;
        this.businessView = businessView;
    }

    @Override
    public void reset() {
        // Calling super.reset first clears the six parent fields; without it they would stay set
        // while these are cleared. Because this overrides the parent method, a caller holding only
        // a MimbServices reference still clears all twenty-one.
        super.reset();
        this.authorization = null;
        this.comparison = null;
        this.configuration = null;
        this.connection = null;
        this.glossary = null;
        this.license = null;
        this.lineage = null;
        this.mapping = null;
        this.schedule = null;
        this.search = null;
        this.dataPreview = null;
        this.businessView = null;
        this.ldm = null;
        this.pdm = null;
        // Audit is cleared here too, even though the full constructor never sets it.
        this.audit = null;
    }

    public Audit getAudit() {
        return audit;
    }

    public void setAudit(Audit audit) {
        this.audit = audit;
    }

    /**
     * Authorization lives only in this subclass, while Authentication stays in MimbServices and is
     * read through the inherited getter.
     */
    public Authorization getAuthorization() {
        return authorization;
    }

    public void setAuthorization(Authorization authorization) {
        this.authorization = authorization;
    }

    public Comparison getComparison() {
        return comparison;
    }

    public void setComparison(Comparison comparison) {
        this.comparison = comparison;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public LogicalDataModel getLogicalDataModel() {
        return ldm;
    }

    public void setLogicalDataModel(LogicalDataModel ldm) {
        this.ldm = ldm;
    }

    public PhysicalDataModel getPhysicalDataModel() {
        return pdm;
    }

    public void setPhysicalDataModel(PhysicalDataModel pdm) {
        this.pdm = pdm;
    }

    public Glossary getGlossary() {
        return glossary;
    }

    public void setGlossary(Glossary glossary) {
        this.glossary = glossary;
    }

    public License getLicense() {
        return license;
    }

    public void setLicense(License license) {
        this.license = license;
    }

    public Lineage getLineage() {
        return lineage;
    }

    public void setLineage(Lineage lineage) {
        this.lineage = lineage;
    }

    public Mapping getMapping() {
        return mapping;
    }

    public void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Search getSearch() {
        return search;
    }

    public void setSearch(Search search) {
        this.search = search;
    }

    public DataPreview getDataPreview() {
        return dataPreview;
    }

    public void setDataPreview(DataPreview dataPreview) {
        this.dataPreview = dataPreview;
    }

    public BusinessView getBusinessView() {
        return businessView;
    }

    /**
     * Like every setter here, it replaces the reference outright and leaves the other services
     * untouched.
     */
    public void setBusinessView(BusinessView businessView) {
        this.businessView = businessView;
    }
}

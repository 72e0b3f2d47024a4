package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection;
import MITI.bridges.Tableau.Objects.TableauServerHandlerBase;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This SAX parser handler is used to parse Tableau workbooks XML file. When
 * completely parsed, the Workbook object shall contain a list of datasources.
 * The datasources may have a connection instance if this information was
 * available in the XML.
 *
 */
public class TableauBrowseWorkbooksSaxHandler extends TableauServerHandlerBase<TableauBrowseWorkbook> {

    /**
     * This exception is just used to stop parsing the XML when the end of the
     * datasources element is encountered.
     */
    public static class TableauSAXException extends SAXException {

        /**
         * Default serial ID.
         */
        private static final long serialVersionUID = 3554701687191138198L;
    }

    /**
     * The datasources element of the workbook.
     */
    private TableauServerHandlerProperty _datasources;

    /**
     * The name of the datasource. When this value is encountered, it means a
     * new datasource. When its element ends, the current datasource is
     * finished.
     */
    private TableauServerHandlerProperty _datasourceName;

    /**
     * When this property is encountered, it provides a connection instance for
     * the current datasource.
     */
    private TableauServerHandlerProperty _connectionClass;

    /**
     * This is the final result from the parsing of the workbooks XML file: the
     * datasources discovered with their metadata information (like connections.
     */
    private TableauBrowseWorkbook _currentWorkbook;

    /**
     * The last datasource encountered while parsing the XML file.
     */
    private TableauBrowseDatasource _currentDatasource;

    /**
     * Instantiates a new workbook SAX handler.
     *
     * @param workbook
     *            the workbook
     */
    public TableauBrowseWorkbooksSaxHandler(TableauBrowseWorkbook workbook) {

        _currentWorkbook = workbook;

        _datasources = new TableauServerHandlerProperty("workbook", "datasources");

        _datasourceName = new TableauServerHandlerProperty("workbook", "datasources", "datasource", "@name");

        _connectionClass = new TableauServerHandlerProperty("workbook", "datasources", "datasource", "connection", "@class");

    }

    /**
     * Start element implementation.
     *
     * @param uri
     *            the namespace.
     * @param localName
     *            the name without prefix.
     * @param qName
     *            the XML qName.
     * @param attrs
     *            the attributes.
     * @throws SAXException
     *             the SAX exception
     */
    @Override
    protected void startElementImpl(String uri, String localName, String qName, Attributes attrs) throws SAXException {

        // Calls the standard handleElement method to assign values from node
        // and/or attributes matching properties.

        handleElement(qName, _datasources, attrs);

        // When a value is returned is means we are inside a new
        // datasource node!
        if (handleElement(qName, _datasourceName, attrs)) {

            _currentDatasource = new TableauBrowseDatasource(_datasourceName.getValue());
            _currentWorkbook.addDatasources(_currentDatasource);

        }

        // When a value is returned it means the connection class was read
        // This happens within a datasource node, so we just associate the
        // connection to the current datasource.
        if (handleElement(qName, _connectionClass, attrs)) {

            if (_currentDatasource != null) {

                //@formatter:off

                String filename    = attrs.getValue("filename");
                String authentication   = attrs.getValue("authentication");
                String dbname  = attrs.getValue("dbname");
                String server  = attrs.getValue("server");
                String schema  = attrs.getValue("schema");
                String port    = attrs.getValue("port");
                String service = attrs.getValue("service");
                //@formatter:on

                TableauDataSourceConnection connection = new TableauDataSourceConnection(_connectionClass.getValue(), filename, authentication, dbname, schema, server, port, service);

                _currentDatasource.repositoryUrl = dbname;
                _currentDatasource.setConnection(connection);

            }
        }
    }

    @Override
    protected void charactersImpl(char[] ch, int start, int length) {

        // Nothing to do for characters.

    }

    /**
     * End element implementation.
     *
     * @param uri
     *            the namespace.
     * @param localName
     *            the name without prefix.
     * @param qName
     *            the XML qName.
     * @throws SAXException
     *             the SAX exception
     */
    @Override
    protected void endElementImpl(String uri, String localName, String qName) throws SAXException {

        boolean end = handleEndElement(qName, _datasources);

        if (end) {

            // Used to stop the SAX handling.
            throw new TableauSAXException();
        }

        end = handleEndElement(qName, _datasourceName);

        if (end) {

            _currentDatasource = null;

            _datasourceName.reset();

            // Reset the connection property for the next datasource.
            _connectionClass.reset();
        }

    }

    /**
     * Gets the results.
     *
     * @return The results of the parsing.
     */
    @Override
    public TableauBrowseWorkbook getResults() {
        return _currentWorkbook;

    }
}

package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDatasource;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * The Class TableauDatasourceDownloadTask.
 */
class TableauDatasourceDownloadTask extends DownloadTask {

    /**
     * Max number of attempts to re-try re-download datasource.
     */
    private final int attempts = 3;

    /**
     * String format for URL to download datasource based on the server version.
     */
    private String urlDatasource;

    /**
     * The BP server.
     */
    private final String _bpServer;

    /**
     * The _datasource.
     */
    private final TableauBrowseDatasource _datasource;

    /**
     * The _temporary directory.
     */
    File _temporaryDirectory;

    /**
     * The Cookie manager.
     */
    private final CookieManager _cManager;

    /**
     * The _ssl context.
     */
    private final SSLContext _sslContext;

    /**
     * Instantiates a new tableau datasource download task.
     *
     * @param tmpDir
     *            the _tmp dir
     * @param ds
     *            the ds
     * @param cManager
     *            the c manager
     * @param bpServerUrl
     *            the bp server url
     * @param sslContext
     *            the ssl context
     * @param version
     *            the version
     */
    TableauDatasourceDownloadTask(File tmpDir, TableauBrowseDatasource ds, CookieManager cManager, String bpServerUrl, SSLContext sslContext, String version) {
        _datasource = ds;
        _cManager = cManager;
        _bpServer = bpServerUrl;
        _temporaryDirectory = tmpDir;
        _sslContext = sslContext;

        // Tableau versions starting with 9 use a different download URL
        if (version != null && version.startsWith("9")) {
            urlDatasource = "%s/%s.tds";
        } else {
            urlDatasource = "%s/%s?format=tds";
        }
    }

    /**
     * Logs datasource downloading message to logger.
     */
    @Override
    public void displayStartMessage() {
        MBI_TABLEAU.STS_SERVER_DOWNLOAD_DATASOURCE.log(_datasource.getName(), _datasource.getId());

    }

    /**
     * Logs exception error message to logger during datasource download task.
     */
    @Override
    public void displayErrorMessage() {
        String exceptionError = "";
        if (exception != null) {
            exceptionError = exception.toString();
        }
        MBI_TABLEAU.ERR_ERROR_DOWNLOADING_DATASOURCE.log(logger, exception, _datasource.getName(), exceptionError);
    }

    /**
     * Download method is called when the task is being launched by the executor service.
     * the file is a tds file.
     *
     * @return status of downloading metadata package
     * @throws Exception
     *             Re-download ends with exception
     */
    @Override
    public boolean download() throws Exception {

        // Create target URL and download.
        String repositoryUrl = _datasource.repositoryUrl;

        if (repositoryUrl == null || repositoryUrl.isEmpty()) {
            MBI_TABLEAU.WRN_SERVER_EMPTY_REPOSITORYURL.log(repositoryUrl, _datasource.getName());
            return false;
        }

        String path = String.format(urlDatasource, _datasource.getPath(), repositoryUrl);

        URL dsUrl = new URL(_bpServer + path);
        HttpURLConnection connection = null;
        File packageFile = null;

        try {

            connection = openConnection(dsUrl);

            String contentFileName = getDownloadingFileName(connection);

            // Generally, content file name is not null or empty
            // But keeping this check for precaution.
            if (contentFileName == null || contentFileName.isEmpty()) {
                contentFileName = _datasource.repositoryUrl + ".tds";
            }

            // Check file name.
            packageFile = TableauUtil.getFileUniqueName(_temporaryDirectory, contentFileName);

            printDatasourceDownloadDetailsMessage(packageFile.getName(), connection);

            IOException downloadException = null;

            // Attempt again while the server returns a 500-server error,
            // in case the body was only partially downloaded.
            int count = 0;

            int responseCode;

            do {

                count++;

                if (count > 1) {

                    MBI_TABLEAU.STS_SERVER_REDOWNLOAD_DATASOURCE.log(_datasource.getName(), _datasource.getId(), String.valueOf(count));

                    Thread.sleep(1000);

                    connection.disconnect();
                    connection = openConnection(dsUrl);
                }

                try {

                    // Persist to disk
                    TableauUtil.persistResponse(connection, packageFile);

                    packageFile = TableauUtil.unpackFile(_temporaryDirectory, packageFile);

                    downloadException = null;
                } catch (IOException ie) {
                    downloadException = ie;
                } finally {
                    responseCode = connection.getResponseCode();
                }

            } while (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR && count < attempts);

            if (downloadException != null)
                throw downloadException;

        } finally {

            if (connection != null) {
                connection.disconnect();

            }
        }

        String filePath = packageFile.getAbsolutePath();
        _datasource.setFile(filePath);

        return true;
    }

    /**
     * Method is used in URL Connection to get the file name of package.
     *
     * @param connection
     *            the connection
     * @return dataSource Name
     * @throws UnsupportedEncodingException
     *             getting dataSource name fails due to encoding error
     */
    /** Opens and connects a request for url, with the session's cookies and SSL context. */
    private HttpURLConnection openConnection(URL url) throws IOException {

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();

        if (_sslContext != null && connection instanceof HttpsURLConnection) {

            ((HttpsURLConnection) connection).setSSLSocketFactory(_sslContext.getSocketFactory());
        }

        _cManager.setCookies(connection);

        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.94 Safari/537.36");

        connection.connect();
        return connection;
    }

    private String getDownloadingFileName(HttpURLConnection connection) throws UnsupportedEncodingException {

        Map<String, String> headerFields = CookieManager.getHeaderFields(connection, "Content-Disposition");

        String dataSourceName = null;

        // The dataSource Name may be URL encoded even in the header.
        if (headerFields != null) {

            dataSourceName = headerFields.get("filename");

            // Decode the file name
            if (dataSourceName != null && !dataSourceName.isEmpty()) {

                dataSourceName = URLDecoder.decode(dataSourceName, "UTF-8");
            }
        }
        return dataSourceName;
    }

    /**
     * Prints the datasource download details message.
     *
     * @param packageName
     *            the package name
     * @param connection
     *            the connection
     * @throws IOException
     *             the IO exception
     */
    private void printDatasourceDownloadDetailsMessage(String packageName, final HttpURLConnection connection) throws IOException {

        String contentLenght = null;
        Map<String, String> headerFields = CookieManager.getHeaderFields(connection, "Content-Length");

        if (headerFields != null && headerFields.size() > 0) {

            contentLenght = headerFields.keySet().iterator().next();
        }

        if (contentLenght == null || contentLenght.isEmpty()) {

            contentLenght = "unknown";
        }

        MBI_TABLEAU.STS_SERVER_DOWNLOAD_PACKAGE_DETAILS.log(packageName);
        MBI_TABLEAU.DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE.log(contentLenght);
    }
}

/*
 * Downloads one Tableau server workbook as a twb file into the temporary directory and stores the
 * local path on the workbook. download builds the URL from the server origin, the workbook path
 * and its repository URL. It opens that URL through openConnection with the session cookies and
 * optional SSL context, and names the file from the response header or else the repository URL. It
 * then saves and unpacks the response, retrying while the server answers HTTP 500.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Objects.TableauUtil;
import MITI.bridges.concurrent.DownloadTask;
import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

class TableauWorkbookDownloadTask extends DownloadTask{
	
	/**
	 * Total number of tries, counting the first, for a download answered with HTTP 500.
	 */
	private final int attempts = 3;
	private String urlWorkbook;
    private final String _bpServer;
    private final TableauBrowseWorkbook _workbook;
    private final CookieManager _cManager;
    private final File _temporaryDirectory;
    private final SSLContext _sslContext;
    
    TableauWorkbookDownloadTask(File tempDir, TableauBrowseWorkbook workbook, CookieManager cManager, String bpServerUrl, SSLContext sslContext, String version) throws MalformedURLException {
        _workbook = workbook;
        _cManager = cManager;
        URL bpUrl = new URL(bpServerUrl);
        _bpServer = bpUrl.getProtocol() + "://" + bpUrl.getAuthority();
        _temporaryDirectory = tempDir;
        _sslContext = sslContext;
        
        // A version starting with '9' uses the '.twb' suffix form; any other version, or null,
        // uses the 'format=twb' query.
        if (version != null && version.startsWith("9")) {
        	this.urlWorkbook = "%s/%s.twb";
        } else {
        	this.urlWorkbook = "%s/%s?format=twb";
        }
        
    }
    
    public void displayStartMessage(){
        MBI_TABLEAU.STS_SERVER_DOWNLOAD_WORKBOOK.log(_workbook.getName(), _workbook.repositoryUrl);
    }
    
    public void displayErrorMessage(){
    	
    	// Logs an empty message when no exception was recorded.
    	String message = "";
		if(null!= exception)
			message = this.exception.toString();
		
		MBI_TABLEAU.ERR_ERROR_DOWNLOADING_WORKBOOK.log(logger, exception, _workbook.getName(), message);
	}
    
    public boolean download() throws Exception {
        String repoUrl = _workbook.repositoryUrl;
        // Without a repository URL no download URL can be built, so the workbook is skipped with a
        // warning and false is returned.
        if (repoUrl == null || repoUrl.isEmpty()) {
        	MBI_TABLEAU.WRN_SERVER_EMPTY_REPOSITORYURL.log(_workbook.getId(), _workbook.getName());
            return false;
        }

        HttpURLConnection con = null;
        
        // Example: path P and repository URL 'Sales' give 'P/Sales.twb' or 'P/Sales?format=twb',
        // which is appended to the server origin.
        String urlTemplate = String.format(this.urlWorkbook, _workbook.getPath(), repoUrl);
        URL getWorkbookUrl = new URL(_bpServer + urlTemplate);

        File downloadDirectory;
        try {
            con = openConnection(getWorkbookUrl);
            
            String downloadingFileName = getBaseFileName(getDownloadingFileName(con));
            // Falls back to the repository URL plus '.twb' when the header gives no usable name,
            // including a name that reduces to '.' or '..'.
            if (downloadingFileName == null || downloadingFileName.isEmpty()) {
                downloadingFileName = getBaseFileName(_workbook.repositoryUrl + ".twb");
            }
            
            // Picks a unique name in the temporary directory, so workbooks with the same file name
            // do not overwrite each other.
            downloadDirectory = TableauUtil.getFileUniqueName(_temporaryDirectory, downloadingFileName);
            printWorkbookDownloadDetailsMessage(downloadDirectory.getName(), con);
            
            IOException exc = null;
			int response = 0;
			int i = 0;
			
			do {
				// From the second attempt on, waits one second, then drops the old connection and
				// opens a fresh one.
				if (++i > 1) {
					MBI_TABLEAU.STS_SERVER_REDOWNLOAD_WORKBOOK.log(_workbook.getName(), 
		        			_workbook.repositoryUrl, String.valueOf(i));
					Thread.sleep(1000);
					con.disconnect();
					con = openConnection(getWorkbookUrl);
				}

				try {
					TableauUtil.persistResponse(con, downloadDirectory);
					// The file returned by unpackFile replaces the saved one and becomes the path
					// stored on the workbook.
					downloadDirectory = TableauUtil.unpackFile(_temporaryDirectory, downloadDirectory);
					exc = null; //success
				} catch (IOException e) {
					exc = e;
				} finally {
					// The response code is read in finally, so even a failed save decides whether
					// to retry. The loop repeats only on 500 and stops after three attempts; for
					// example, 500, 500, 500 ends with the last attempt's error.
					response = con.getResponseCode();
				}
				
			} while (response == 500 && i < attempts);
			
			// Rethrows the error of the last attempt; errors from earlier retried attempts are
			// discarded.
			if (exc != null) {
				throw exc;
			}
        } finally {
            if (con != null) {
                con.disconnect();
            }        
        }    
        
        String downloadDirAbsolutePath = downloadDirectory.getAbsolutePath();
        _workbook.setFile(downloadDirAbsolutePath);
        
        return true;        
    }
    
    /** Opens and connects a request for url, with the session's cookies and SSL context. */
    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection con = (HttpURLConnection)url.openConnection();
        if (_sslContext != null && con instanceof HttpsURLConnection) {
            ((HttpsURLConnection)con).setSSLSocketFactory(_sslContext.getSocketFactory());
        }
        _cManager.setCookies(con);
        con.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/50.0.2661.94 Safari/537.36");
        con.connect();
        return con;
    }

    /**
     * Strips everything up to the last '/' or '\'. Example: 'a/b\c.twb' gives 'c.twb', a name with
     * no separator is kept whole, and '.' or '..' become empty.
     */
    private static String getBaseFileName(String name) {
        if (name == null) {
            return null;
        }
        String result = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        if (result.equals(".") || result.equals("..")) {
            return "";
        }
        return result;
    }
    
    /**
     * Returns the URL-decoded filename parameter of Content-Disposition, or null when the header
     * or the parameter is missing.
     */
    private String getDownloadingFileName(HttpURLConnection con) throws UnsupportedEncodingException {
        Map<String, String> headerFields = CookieManager.getHeaderFields(con, "Content-Disposition");
        String result = null;
        
        if (headerFields != null) {
            result = headerFields.get("filename");
            if (result != null && !result.isEmpty()) {
                result = URLDecoder.decode(result, "UTF-8");
            }
        }
                
        return result;
    }
    
    private void printWorkbookDownloadDetailsMessage(String downloadingFileName, HttpURLConnection con) throws IOException {
        String size = null;
        Map<String, String> sizeHeader = CookieManager.getHeaderFields(con, "Content-Length");
        // The size is taken from the first key of the map returned for Content-Length; 'unknown'
        // is logged when there is none.
        if (sizeHeader != null && sizeHeader.size() > 0) {
            size = sizeHeader.keySet().iterator().next();
        }
        
        if (size == null || size.isEmpty()) {
            size = "unknown";
        }
        
        MBI_TABLEAU.STS_SERVER_DOWNLOAD_PACKAGE_DETAILS.log(downloadingFileName);
        MBI_TABLEAU.DBG_SERVER_DOWNLOAD_PACKAGE_PRINT_SIZE.log(size);
    }
}

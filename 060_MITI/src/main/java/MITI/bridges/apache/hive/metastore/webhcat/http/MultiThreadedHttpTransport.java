/*
 * Sends the queued GET URLs in parallel, one thread per task, over one pooled HttpClient that the
 * constructor builds and every thread shares. Each thread stores a 200 response body through the
 * synchronized registerResponse, so the responses come in the order requests finish, not the order
 * of the tasks. Other statuses and I/O errors are only logged. run() returns after it has joined
 * all threads, and release() closes the pool and the client.
 */
package MITI.bridges.apache.hive.metastore.webhcat.http;

import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class MultiThreadedHttpTransport extends HttpTransport
{
	/**
	 * Sends one request and hands the body back to the owning transport. The client is shared, but
	 * each thread gets its own HttpClientContext.
	 */
	static class HttpTransportThread extends Thread
	{
		private final CloseableHttpClient httpClient;
		private final HttpContext context;
		private final HttpGet httpget;
		private HttpTransport app;

		public HttpTransportThread(HttpTransport app, CloseableHttpClient httpClient, HttpGet httpget)
		{
			this.httpClient = httpClient;
			this.context = HttpClientContext.create();
			this.httpget = httpget;
			this.app = app;
		}

		@Override
		public void run()
		{
			long startMillis = System.currentTimeMillis();
			try
			{
				// Protocol and I/O failures are caught below and logged, with no response.
				CloseableHttpResponse response = httpClient.execute(httpget, context);
				try
				{
					HttpEntity entity = response.getEntity();
					StatusLine statusLine = response.getStatusLine();

					if (statusLine.getStatusCode() == HttpStatus.SC_OK)
					{
						String content = EntityUtils.toString(entity);

						float elapsedSeconds = (System.currentTimeMillis() - startMillis) / 1000f;

						BLIB.DBG_DEBUG.log(httpget.getURI().toString());
						BLIB.DBG_DEBUG.log(content + " " + elapsedSeconds + " sec.");

						app.registerResponse(content);
					} else
					{
						BLIB.DBG_DEBUG
								.log("FAILED request " + httpget.getURI() + ". Error '" + statusLine.getReasonPhrase() + "'");
					}

					// Consuming the entity, even after a non-200 status, lets the pooled
					// connection be reused. The close() in finally also runs when reading throws.
					EntityUtils.consume(entity);
				} finally
				{
					response.close();
				}
			} catch (ClientProtocolException ex)
			{
				BLIB.DBG_DEBUG.log("FAILED request " + httpget.getURI() + ". Error '" + ex.getMessage() + "'");
			} catch (IOException ex)
			{
				BLIB.DBG_DEBUG.log("FAILED request " + httpget.getURI() + ". Error '" + ex.getMessage() + "'");
			}

		}
	}

	PoolingHttpClientConnectionManager connectionManager = null;
	CloseableHttpClient httpClient = null;

	public MultiThreadedHttpTransport(String baseUrl, String user)
	{
		super(baseUrl, user);

		// Connections live at most 300 s, with at most 20 open in total and 6 per host. With one
		// host, 10 tasks run as 6 requests at once while the other 4 threads wait for a free
		// connection.
		connectionManager = new PoolingHttpClientConnectionManager(300, TimeUnit.SECONDS);
		connectionManager.setMaxTotal(20);
		connectionManager.setDefaultMaxPerRoute(6);

		DefaultConnectionKeepAliveStrategy keepAliveStrategy = new DefaultConnectionKeepAliveStrategy()
		{

			@Override
			public long getKeepAliveDuration(HttpResponse response, HttpContext context)
			{
				long keepAlive = super.getKeepAliveDuration(response, context);
				// A value of -1 means the response gave no Keep-Alive timeout. Idle connections
				// are then kept for 300000 ms, which is 5 minutes.
				if (keepAlive == -1)
				{
					keepAlive = 300000;
				}
				return keepAlive;
			}

		};
		RequestConfig config = RequestConfig.custom().setSocketTimeout(60000).setConnectTimeout(60000).build();

		httpClient = HttpClients.custom().setConnectionManager(connectionManager).setKeepAliveStrategy(keepAliveStrategy)
				.setDefaultRequestConfig(config).build();
	}

	@Override
	public void run() throws ClientProtocolException, IOException
	{
		HttpTransportThread[] threads = new HttpTransportThread[tasks.size()];

		for (int i = 0; i < threads.length; i++)
		{
			HttpGet get = new HttpGet(tasks.get(i));
			threads[i] = new HttpTransportThread(this, httpClient, get);
		}

		// Start all the threads
		for (int j = 0; j < threads.length; j++)
		{
			threads[j].start();
		}
		// Join for the threads
		for (int j = 0; j < threads.length; j++)
		{
			// An interrupt during the wait is printed, and joining moves on to the next thread, so
			// run() may return before that thread finishes.
			try
			{
				threads[j].join();
			} catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void release()
	{
		try
		{
			connectionManager.close();
			httpClient.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
	}
}

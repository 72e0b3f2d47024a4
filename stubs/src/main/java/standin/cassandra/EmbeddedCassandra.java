package standin.cassandra;

import com.datastax.driver.core.Cluster;
import com.datastax.driver.core.Session;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts Apache Cassandra for the Cassandra bridge (no Cassandra is installed here): the real
 * server, org.apache.cassandra:cassandra-all from Maven Central, whose jars the build copies to
 * home/java/CassandraServer. It runs in a JVM of its own, one node on 127.0.0.1 (the CQL port given,
 * the storage port the next one, JMX the one after), its data in a folder; then a CQL file
 * (statements ending with ';', "--" comments) runs on it through the DataStax driver, e.g. to make
 * a keyspace and its tables.
 * <p>
 * Start: java -cp 'home/java/*' standin.cassandra.EmbeddedCassandra &lt;port&gt; &lt;data folder&gt; &lt;file.cql&gt;
 * (the server stops with this program).
 */
public class EmbeddedCassandra
{
	/** The options of the server's JVM that Cassandra needs on Java 17. */
	private static final String[] JVM_OPTIONS = { "-Xmx1G", "-Dcassandra-foreground=yes", "--add-exports=java.base/jdk.internal.misc=ALL-UNNAMED",
			"--add-exports=java.base/jdk.internal.ref=ALL-UNNAMED", "--add-exports=java.base/sun.nio.ch=ALL-UNNAMED",
			"--add-exports=java.management.rmi/com.sun.jmx.remote.internal.rmi=ALL-UNNAMED", "--add-exports=java.rmi/sun.rmi.registry=ALL-UNNAMED",
			"--add-exports=java.rmi/sun.rmi.server=ALL-UNNAMED", "--add-exports=java.sql/java.sql=ALL-UNNAMED",
			"--add-opens=java.base/java.lang.module=ALL-UNNAMED", "--add-opens=java.base/jdk.internal.loader=ALL-UNNAMED",
			"--add-opens=java.base/jdk.internal.ref=ALL-UNNAMED", "--add-opens=java.base/jdk.internal.reflect=ALL-UNNAMED",
			"--add-opens=java.base/jdk.internal.math=ALL-UNNAMED", "--add-opens=java.base/jdk.internal.module=ALL-UNNAMED",
			"--add-opens=java.base/jdk.internal.util.jar=ALL-UNNAMED", "--add-opens=jdk.management/com.sun.management.internal=ALL-UNNAMED",
			"--add-opens=java.base/sun.nio.ch=ALL-UNNAMED", "--add-opens=java.base/java.io=ALL-UNNAMED", "--add-opens=java.base/java.nio=ALL-UNNAMED",
			"--add-opens=java.base/java.util.concurrent=ALL-UNNAMED", "--add-opens=java.base/java.util=ALL-UNNAMED",
			"--add-opens=java.base/java.util.concurrent.atomic=ALL-UNNAMED", "--add-opens=java.base/java.lang=ALL-UNNAMED",
			"--add-opens=java.base/java.math=ALL-UNNAMED", "--add-opens=java.base/java.lang.reflect=ALL-UNNAMED",
			"--add-opens=java.base/java.net=ALL-UNNAMED" };

	/** How long the server may take to answer. */
	private static final long START_TIMEOUT = 180000;

	public static void main(String[] args) throws Exception
	{
		File serverJars = new File(new File(EmbeddedCassandra.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParentFile(),
				"CassandraServer");
		Process server = start(Integer.parseInt(args[0]), new File(args[1]), new File(args[2]), serverJars);
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		System.out.println("Cassandra is ready on 127.0.0.1:" + args[0]);
		server.waitFor();
	}

	/**
	 * The server's process, once it answers and the CQL file ran on it; its log is
	 * &lt;data folder&gt;/cassandra.log.
	 */
	public static Process start(int port, File data, File cql, File serverJars) throws Exception
	{
		data.mkdirs();
		String folder = data.getAbsolutePath();
		File yaml = new File(data, "cassandra.yaml");
		Files.write(yaml.toPath(), Arrays.asList("cluster_name: mir", "num_tokens: 1", "partitioner: org.apache.cassandra.dht.Murmur3Partitioner",
				"commitlog_sync: periodic", "commitlog_sync_period: 10000ms", "endpoint_snitch: SimpleSnitch",
				"seed_provider:", "  - class_name: org.apache.cassandra.locator.SimpleSeedProvider", "    parameters:",
				"      - seeds: \"127.0.0.1:" + (port + 1) + "\"", "listen_address: 127.0.0.1", "rpc_address: 127.0.0.1",
				"storage_port: " + (port + 1), "native_transport_port: " + port, "start_native_transport: true",
				"data_file_directories: [" + folder + "/data]", "commitlog_directory: " + folder + "/commitlog",
				"saved_caches_directory: " + folder + "/saved_caches", "hints_directory: " + folder + "/hints",
				"cdc_raw_directory: " + folder + "/cdc", "materialized_views_enabled: true"), StandardCharsets.UTF_8);

		List<String> command = new ArrayList<String>();
		command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
		command.addAll(Arrays.asList(JVM_OPTIONS));
		command.addAll(Arrays.asList("-Dcassandra.config=" + yaml.toURI(), "-Dcassandra.storagedir=" + folder,
				"-Dcassandra.jmx.local.port=" + (port + 2), "-cp", serverJars.getAbsolutePath() + File.separator + "*",
				"org.apache.cassandra.service.CassandraDaemon"));
		Process server = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(new File(data, "cassandra.log")).start();

		long end = System.currentTimeMillis() + START_TIMEOUT;
		while (true)
		{
			try (Cluster cluster = Cluster.builder().addContactPoint("127.0.0.1").withPort(port).build(); Session session = cluster.connect())
			{
				for (String statement : new String(Files.readAllBytes(cql.toPath()), StandardCharsets.UTF_8).replaceAll("--[^\n]*", "").split(";"))
					if (!statement.trim().isEmpty())
						session.execute(statement);
				return server;
			}
			catch (RuntimeException e)
			{
				if (!server.isAlive() || System.currentTimeMillis() > end)
				{
					server.destroy();
					throw new IOException("Cassandra did not start, see " + new File(data, "cassandra.log"), e);
				}
				Thread.sleep(1000);
			}
		}
	}
}

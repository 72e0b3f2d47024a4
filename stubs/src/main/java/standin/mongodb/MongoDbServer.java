package standin.mongodb;

import com.mongodb.MongoClient;
import com.mongodb.ServerAddress;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bson.Document;

/**
 * Starts a MongoDB server on 127.0.0.1 for the MongoDB bridge (no MongoDB runs here): the served
 * in-memory server of de.bwaldvogel:mongo-java-server, which speaks MongoDB's wire protocol,
 * filled from a folder: a folder per database holding &lt;collection&gt;.json per collection, one
 * document a line in MongoDB's extended JSON ({"$oid": ...}, {"$date": ...}).
 * <p>
 * Start: java -cp 'home/java/*' standin.mongodb.MongoDbServer &lt;port&gt; &lt;folder&gt;
 */
public class MongoDbServer
{
	public static void main(String[] args) throws IOException
	{
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	/** The server on that port, holding the databases of the folder. */
	public static MongoServer start(int port, File folder) throws IOException
	{
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("127.0.0.1", port);
		try (MongoClient client = new MongoClient(new ServerAddress("127.0.0.1", port)))
		{
			for (File database : folder.listFiles(File::isDirectory))
				for (File collection : database.listFiles((dir, name) -> name.endsWith(".json")))
					for (String line : Files.readAllLines(collection.toPath(), StandardCharsets.UTF_8))
						if (!line.trim().isEmpty())
							client.getDatabase(database.getName()).getCollection(collection.getName().replaceFirst("\\.json$", ""))
									.insertOne(Document.parse(line));
		}
		return server;
	}
}

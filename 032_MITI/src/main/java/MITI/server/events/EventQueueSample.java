package MITI.server.events;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.repository.Repository;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import standin.server.RepositoryServer;

/**
 * Example: the event queue of the repository server (here the stand-in server of stubs/server)
 * runs a model harvesting and an "on update" user-defined script on a content, then the server
 * prints what its repository holds (the new version, the operations).
 * <p>
 * Usage: {@code EventQueueSample <folder of user-defined scripts>} (the script notify.js).
 */
public class EventQueueSample
{
	public static void main(String[] args) throws Exception
	{
		RepositoryServer server = new RepositoryServer(args.length > 0 ? new File(args[0]) : null);
		Services services = server.getServices();
		SessionHandle session = server.login("Administrator");
		ObjectIdentifier folder = services.getRepository().create(session, (short) 157, "Sales", null, Repository.ROOT);
		ObjectIdentifier content = services.getRepository().create(session, (short) 308, "Customers", null, folder);

		EventQueue.startEventProcessing(services);
		EventQueue.postEvent(new ModelHarvestingEvent(session, content));
		EventQueue.postEvent(new OnUpdateEvent(session, content, "notify"));
		// the events run in turn: once this one runs, the ones above have
		final CountDownLatch done = new CountDownLatch(1);
		EventQueue.postEvent(new Event()
		{
			public int execute(Services services)
			{
				done.countDown();
				return 0;
			}

			public String toString()
			{
				return "End of the sample";
			}
		});
		done.await();
		EventQueue.deinit();
		server.dump(System.out);
	}
}

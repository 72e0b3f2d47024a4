/*
 * Creates a content object on a repository server started from a scripts folder, then posts a
 * harvest, a delete and an update event. A last event releases a latch, which the test waits on
 * before reading the operation sessions the server recorded. The latch event sits behind the
 * others, so the operations are listed only after the earlier events have been taken from the
 * queue.
 */
package MITI.server.events;

import static org.junit.Assert.assertEquals;

import MITI.server.services.Services;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SessionInfo;
import MITI.server.services.repository.Repository;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standin.server.RepositoryServer;

/**
 * Events posted on the server's event queue start their operations on the stand-in server, in
 * order; an event whose script the server does not hold starts nothing and the queue goes on.
 */
public class EventQueueTest {

	@Test
	public void eventsRunTheirOperations() throws Exception {
		RepositoryServer server = new RepositoryServer(new File("src/test/resources/server/scripts"));
		Services services = server.getServices();
		SessionHandle session = server.login("Administrator");
		ObjectIdentifier content = services.getRepository().create(session, (short) 308, "Customers", null, Repository.ROOT);

		EventQueue.startEventProcessing(services);
		EventQueue.postEvent(new ModelHarvestingEvent(session, content));
		EventQueue.postEvent(new OnDeleteEvent(session, content, content, "missing"));
		EventQueue.postEvent(new OnUpdateEvent(session, content, "notify"));
		final CountDownLatch done = new CountDownLatch(1);
		EventQueue.postEvent(new Event() {
			public int execute(Services services) {
				done.countDown();
				return 0;
			}
		});
		// The wait gives up after 30 seconds even if the latch is never released; the assertions
		// then report the missing operations.
		done.await(30, TimeUnit.SECONDS);

		SessionInfo[] operations = services.getAuthentication().listOperationSessions(session, null, null);
		// Two operations are expected, the harvest and the update; the delete event adds none.
		assertEquals(2, operations.length);
		// Both operations ran on object 0:3, the content created above, ended with status 3, and
		// are numbered in the order their events were posted.
		assertEquals("#1 Model import on 0:3 by Administrator, status 3", operations[0].toString());
		assertEquals("#2 " + OnUpdateEvent.OPERATION_TYPE + " on 0:3 by Administrator, status 3", operations[1].toString());
		ObjectIdentifier version = services.getAuthentication().getOperationObject(session, operations[0].getId());
		// The harvest leaves an object named "Version 1" on the content's link 811, and the first
		// operation's object has the content as its parent.
		assertEquals("Version 1", services.getRepository().getUnaryLink(session, content, (short) 811, null).getObjectName());
		assertEquals(content, services.getRepository().getParent(session, version));
	}
}

/*
 * Runs five download tasks through a pool of two threads, with the fourth set to fail, and checks
 * that invokeTasks runs each of them. The other four write their cache file. The failing one
 * writes none, has its error shown, keeps its exception and ends with success false.
 */
package MITI.bridges.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.sdk.MIRDate;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MIRThreadPoolManagerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Writes its cache file, or fails without it. */
	static class FileTask extends DownloadTask {
		/**
		 * True for the task whose download throws.
		 */
		final boolean fail;
		/**
		 * Set only by displayErrorMessage, which the pool is expected to call for the failing
		 * task.
		 */
		boolean errorShown;

		FileTask(MIMBCacheResourceFile resource, boolean fail) {
			super(resource);
			this.fail = fail;
		}

		public boolean download() throws Exception {
			if (fail) {
				throw new IOException("no such object");
			}
			// Writes one byte to the resource's file, which isWritten then reports.
			Files.write(nativeResource.getFile().toPath(), "x".getBytes());
			return true;
		}

		public void displayErrorMessage() {
			errorShown = true;
		}
	}

	@Test
	public void runsAllDownloadsAndKeepsTheFailure() throws Exception {
		List<FileTask> tasks = new ArrayList<FileTask>();
		for (int i = 0; i < 5; i++) {
			// The condition i == 3 makes the fourth task fail.
			tasks.add(new FileTask(new MIMBCacheResourceFile(tmp.getRoot(), "object" + i, new MIRDate(1000L), "xml"), i == 3));
		}
		new MIRThreadPoolManager(2).invokeTasks(tasks);
		for (FileTask task : tasks) {
			// A task's file is written exactly when it was not set to fail, and its error is shown
			// exactly when it was.
			assertEquals(task.fail, !task.nativeResource.isWritten());
			assertEquals(task.fail, task.errorShown);
		}
		assertNotNull(tasks.get(3).exception);
		assertFalse(tasks.get(3).success);
	}
}

package MITI.bridges.oracle.odi.Import;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Reports the progress of the import of one object type at a fixed period (in seconds), on a timer
 * thread, from start to stop, and once more at stop.
 */
public class ProgressNotifier {

	/** What is told the progress of an object type. */
	public interface IProgressNotifier {
		void updateLog(int objectType);
	}

	private final int objectType;
	private final long period;
	private IProgressNotifier context;
	private Timer timer;

	public ProgressNotifier(int objectType, int periodSeconds) {
		this.objectType = objectType;
		this.period = periodSeconds * 1000L;
	}

	public void setNotificationContext(IProgressNotifier context) {
		this.context = context;
	}

	public void start() {
		timer = new Timer("ODI import progress", true);
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				notifyContext();
			}
		}, period, period);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		notifyContext();
	}

	private synchronized void notifyContext() {
		if (context != null) {
			context.updateLog(objectType);
		}
	}
}

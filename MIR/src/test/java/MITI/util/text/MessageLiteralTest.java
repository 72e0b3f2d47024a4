/*
 * Checks the ETLLIB message literals. toString fills the arguments in single quotes and keeps any
 * placeholder no argument fills; getMessage adds the "[code]" prefix. log hands a LogEvent to
 * MIRLogger, which passes it to its handlers only when its level is not above the logger's level.
 * A BufferedLogEventHandler collects the events so the tests can inspect their code, level, text
 * and parameters.
 */
package MITI.util.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.messages.MIREtlBridgeLib.ETLLIB;
import MITI.server.services.common.LogEvent;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MessageLiteralTest {

	private final MIRLogger logger = MIRLogger.getLogger("MessageLiteralTest");
	private final BufferedLogEventHandler events = new BufferedLogEventHandler();

	@After
	public void resetLevel() {
		// Clears the local level that a test set on the logger, so that level does not remain on
		// the logger after the test.
		logger.setLocalLevel(-1);
	}

	@Test
	public void formatsArgumentsInQuotesAndKeepsUnfilledPlaceholders() {
		assertEquals("Cannot open parameters file 'p.ini'", ETLLIB.ERR_CANT_OPEN_PARAMETERS_FILE.toString("p.ini"));
		assertEquals("[ETLLIB_11] Cannot open parameters file 'p.ini'", ETLLIB.ERR_CANT_OPEN_PARAMETERS_FILE.getMessage("p.ini"));
		assertEquals("Activity 'a' is missing step with name 'b'.", ETLLIB.ERR_MISSING_ACTIVITY_STEP.toString("a", "b"));
		ParameterizedTextLiteral text = new ParameterizedTextLiteral("x", "X", "{0} of {1}", null);
		// Only {0} is filled; {1} stays as written because no second argument is given.
		assertEquals("one of {1}", text.createParameterizedText("one"));
	}

	@Test
	public void logsCodeTextArgumentsAndLevel() {
		// Drops the logger's other handlers so the buffer holds only this test's events.
		logger.removeAllHandlers();
		logger.addHandler(events);
		ETLLIB.ERR_MISSING_ACTIVITY_STEP.log(logger, "load", "step1");
		List<LogEvent> logged = events.getEvents();
		assertEquals(1, logged.size());
		LogEvent event = logged.get(0);
		assertEquals("ETLLIB_15", event.getCode());
		assertEquals(MessageLiteral.FATAL, event.getLevel());
		assertEquals("Activity 'load' is missing step with name 'step1'.", event.getText());
		// The parameters are kept raw and in order, so index 1 is the second argument, without
		// quotes.
		assertEquals("step1", event.getParameters()[1]);
		assertTrue(event.toString().contains("FATAL [ETLLIB_15] Activity 'load'"));
	}

	@Test
	public void filtersEventsAboveTheLoggerLevel() {
		logger.removeAllHandlers();
		logger.addHandler(events);
		// At WARNING, the FATAL error passes, but the MSG_LOADING_VARS message is above that level
		// and is dropped.
		logger.setLocalLevel(MessageLiteral.WARNING);
		ETLLIB.MSG_LOADING_VARS.log(logger, "vars.txt");
		ETLLIB.ERR_CANT_OPEN_PARAMETERS_FILE.log(logger, "vars.txt");
		assertEquals(1, events.getEvents().size());
		assertEquals(MessageLiteral.FATAL, events.getEvents().get(0).getLevel());
		logger.setLocalLevel(MessageLiteral.DEBUG);
		// Lowering the threshold to DEBUG lets the same message through, making two events in the
		// buffer.
		ETLLIB.MSG_LOADING_VARS.log(logger, "vars.txt");
		assertEquals(2, events.getEvents().size());
		// A lowercase level name parses, and a level converts back to its uppercase name.
		assertEquals(MessageLiteral.STATUS, MessageLiteral.parseLevel("status"));
		assertEquals("WARNING", MessageLiteral.convertLevelToText(MessageLiteral.WARNING));
	}
}

/*
 * Covers the tools package: screen mode and template conversions, the one-shot Timer, the log
 * levels under AvcLog.mIsRelease, and XMLDomParser on good, broken and entity-bearing input.
 */
package com.fennorel.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import com.fennorel.tools.AvcScrnTemplate.TM_Subtype;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Document;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void screenModesAndTemplatesConvert() {
		assertEquals(AvcScrnMode.Mode_4_L1_R3, AvcScrnMode.convert(5));
		assertEquals(TM_Subtype.TM_SUBTYPE_2_PIC_IN_PIC, AvcScrnMode.convertFromMode(AvcScrnMode.Mode_2_P_P));
		assertEquals(AvcScrnMode.Mode_2_P_P, AvcScrnMode.converFromType(TM_Subtype.TM_SUBTYPE_2_PIC_IN_PIC));
		assertEquals(2, AvcScrnTemplate.getWinNumFormMode(AvcScrnMode.Mode_2_P_P));
		assertEquals(6, AvcScrnTemplate.getWinNumFormMode(AvcScrnMode.Mode_6_LT1_RD5));
		assertEquals(36, AvcScrnTemplate.getWinNumFormMode(AvcScrnMode.Mode_36_6X6));
		for (AvcScrnMode mode : AvcScrnMode.values()) {
			// Every mode maps to a subtype and back to itself.
			assertEquals(mode, AvcScrnMode.converFromType(AvcScrnMode.convertFromMode(mode)));
		}
		// A subtype with no row, and an unknown value.
		assertEquals(AvcScrnMode.Mode_1_1X1, AvcScrnMode.converFromType(TM_Subtype.TM_SUBTYPE_3_L1_R2));
		// TM_SUBTYPE_3_L1_R2 has no mode, so it maps to the single window mode and to 0 windows.
		assertEquals(0, AvcScrnTemplate.getWinNumFromType(TM_Subtype.TM_SUBTYPE_3_L1_R2));
		assertEquals(TM_Subtype.TM_SUBTYPE_4_L1_R3, TM_Subtype.convert(5));
		// An unknown subtype value falls back to TM_SUBTYPE_0_NONE, while the out-of-range
		// AvcScrnMode value below throws.
		assertEquals(TM_Subtype.TM_SUBTYPE_0_NONE, TM_Subtype.convert(77));
		try {
			AvcScrnMode.convert(19);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
	}

	@Test
	public void timerCallsItsListenerOnceAfterTheDelay() throws Exception {
		final CountDownLatch latch = new CountDownLatch(2);
		final List<Timer> fired = new ArrayList<Timer>();
		TimerListener listener = new TimerListener() {
			public void onTimeout(Timer timer) {
				// Timeouts arrive on the timer thread, so the list is guarded.
				synchronized (fired) {
					fired.add(timer);
				}
				latch.countDown();
			}
		};
		Timer first = new Timer(300, listener);
		Timer second = new Timer(350, listener);
		// Neither timer may fire within the first 150 ms.
		assertFalse(latch.await(150, TimeUnit.MILLISECONDS));
		assertTrue(latch.await(5, TimeUnit.SECONDS));
		// Waits past both deadlines so that a second call from either timer would show up.
		Thread.sleep(200);
		// Each timer fired once, in the order of their delays.
		assertEquals(List.of(first, second), fired);
	}

	@Test
	public void logLevelsFollowIsRelease() {
		try {
			AvcLog.mIsRelease = false;
			logAll();
			// Not release: all five levels are logged, in call order.
			assertEquals(List.of(Log.ERROR, Log.DEBUG, Log.INFO, Log.VERBOSE, Log.WARN), levels());
			ShadowLog.clear();
			AvcLog.mIsRelease = true;
			logAll();
			// Release: only the debug call is logged.
			assertEquals(List.of(Log.DEBUG), levels());
		} finally {
			// mIsRelease is static, so it is always left true for the tests that follow.
			AvcLog.mIsRelease = true;
		}
	}

	@Test
	public void xmlParserReadsDocumentsButNoExternalEntity() throws Exception {
		XMLDomParser parser = new XMLDomParser();
		Document doc = parser.parse("<a><b>one</b><b>two</b></a>");
		assertEquals("a", doc.getDocumentElement().getTagName());
		assertEquals("two", doc.getElementsByTagName("b").item(1).getTextContent());
		// Malformed XML gives null.
		assertNull(parser.parse("<a><b></a>"));

		// A file the entity points to; its text must never end up in the document.
		File secret = File.createTempFile("secret", ".txt");
		secret.deleteOnExit();
		Files.writeString(secret.toPath(), "SECRET");
		doc = parser.parse("<!DOCTYPE a [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]><a>&x;</a>");
		// The parser may reject the DOCTYPE or leave the entity unexpanded, but the file's text
		// must not appear.
		assertTrue(doc == null || !doc.getDocumentElement().getTextContent().contains("SECRET"));
	}

	private static void logAll() {
		AvcLog.printe("t", "e");
		AvcLog.printd("t", "d");
		AvcLog.printi("t", "i");
		AvcLog.printv("t", "v");
		AvcLog.printw("t", "w");
	}

	private static List<Integer> levels() {
		List<Integer> levels = new ArrayList<Integer>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("t")) {
			levels.add(item.type);
		}
		return levels;
	}
}

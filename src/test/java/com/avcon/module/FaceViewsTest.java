/*
 * Drives the example's ViEIconTextView and ViEIconEditText to check that face codes become
 * ImageSpans when set as text, inserted by number, typed key by key, and deleted as a whole.
 */
package com.avcon.module;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import com.fennorel.view.ViEIconEditText;
import com.fennorel.view.ViEIconTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example's face views: codes from AvcFaces shown as ImageSpans. */
@RunWith(RobolectricTestRunner.class)
public class FaceViewsTest {

	private ViEIconEditText edit;
	private ViEIconTextView status;

	@Before
	public void setUp() {
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		edit = activity.findViewById(R.id.edit);
		status = activity.findViewById(R.id.status);
	}

	@Test
	public void setIconTextShowsEachFaceCodeAsItsImage() {
		status.setIconText("hi /xy and /ku!");
		// Each recognised code is replaced by one U+FFFC character that carries the ImageSpan.
		assertEquals("hi \uFFFC and \uFFFC!", status.getText().toString());
		ImageSpan[] spans = spans(status);
		assertEquals(2, spans.length);
		// The span's source is the drawable id as a decimal string.
		assertEquals(String.valueOf(R.drawable.face_xy), spans[0].getSource());
		assertEquals(String.valueOf(R.drawable.face_ku), spans[1].getSource());

		status.setIconText("no face");
		assertEquals("no face", status.getText().toString());
		status.setIconText("a /ab c");
		// /ab is not in the face table, so it stays as plain text.
		assertEquals("a /ab c", status.getText().toString());
		assertEquals(0, spans(status).length);
	}

	@Test
	public void insertIconAppendsTheCodeAsAnImage() {
		edit.setText("ok ");
		edit.insertIcon(1);
		// Unlike setIconText, insertIcon keeps the code's characters; face number 1 is /ku,
		// appended after the existing 3 characters.
		assertEquals("ok /ku", edit.getText().toString());
		// The span covers exactly the 3 code characters, 3 to 6.
		assertImage(edit, 3, 6, R.drawable.face_ku);
	}

	@Test
	public void typedFaceCodeBecomesAnImageOnKeyUp() {
		for (int code : new int[] { KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_SLASH, KeyEvent.KEYCODE_Z,
				KeyEvent.KEYCODE_Z }) {
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
			edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		}
		assertEquals("o/zz", edit.getText().toString());
		// After the last key up, the typed /zz at 1 to 4 carries the face image.
		assertImage(edit, 1, 4, R.drawable.face_zz);
	}

	@Test
	public void deleteTakesAWholeTrailingFaceOrOneCharacter() {
		edit.setText("ab/xy");
		delete();
		// The trailing /xy is one face, so one delete removes all 3 characters and leaves the
		// cursor at 2.
		assertEquals("ab", edit.getText().toString());
		assertEquals(2, edit.getSelectionStart());
		edit.setText("ab/q");
		delete();
		// /q is no face, so only the last character goes.
		assertEquals("ab/", edit.getText().toString());
		assertEquals(3, edit.getSelectionStart());
		edit.setText("");
		delete();
		// Delete on empty text changes nothing and does not throw.
		assertEquals("", edit.getText().toString());
	}

	private void delete() {
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
	}

	private static void assertImage(TextView view, int start, int end, int drawable) {
		ImageSpan[] spans = spans(view);
		assertEquals(1, spans.length);
		Spanned text = (Spanned) view.getText();
		assertEquals(start, text.getSpanStart(spans[0]));
		assertEquals(end, text.getSpanEnd(spans[0]));
		assertEquals(drawable, shadowOf(spans[0].getDrawable()).getCreatedFromResId());
	}

	private static ImageSpan[] spans(TextView view) {
		return ((Spanned) view.getText()).getSpans(0, view.length(), ImageSpan.class);
	}
}

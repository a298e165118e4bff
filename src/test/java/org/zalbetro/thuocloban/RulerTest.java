/*
 * Drives the Ruler screen with its second ruler type selected. Each measure writes a length in
 * centimetres, presses measure and reads back the result text, which names the ruler's length and
 * the area and sector the length falls in.
 */
package org.zalbetro.thuocloban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulerTest
{
	private Ruler ruler;

	@Before
	public void openRuler()
	{
		ruler = Screens.click(Screens.launch(), R.id.cmdThuocLoBan, Ruler.class);
		// 42.9 cm: 8 areas of 4 sectors
		((Spinner) ruler.findViewById(R.id.cboRulerType)).setSelection(1);
	}

	/**
	 * Returns the whole result text, so a later call replaces what an earlier one showed.
	 */
	private String measure(String cm)
	{
		((TextView) ruler.findViewById(R.id.txtMeasure)).setText(cm);
		ruler.findViewById(R.id.cmdMeasure).performClick();
		return ((TextView) ruler.findViewById(R.id.txtResultMeasure)).getText().toString();
	}

	@Test
	public void measureShowsRulerAreaAndSector()
	{
		String result = measure("10");

		// The ruler length is printed with a comma as decimal mark: 42,9 rather than 42.9.
		assertTrue(result, result.contains("42,9 cm"));
		assertTrue(result, result.contains("Thuộc khoảng: Bệnh"));
		assertTrue(result, result.contains("Ứng vào cung: Cô quả"));
		// The banner is the container's first child once the screen is set up.
		assertTrue(((ViewGroup) ruler.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void lengthPastOneRulerWrapsAround()
	{
		// 52.9 is 42.9 + 10, so with one full ruler taken off it lands where 10 cm does, in the
		// same area and sector.
		String result = measure("52.9");

		assertTrue(result, result.contains("Thuộc khoảng: Bệnh"));
		assertTrue(result, result.contains("Ứng vào cung: Cô quả"));
	}

	@Test
	public void inputThatIsNotANumberReplacesTheLastResultWithAMessage()
	{
		measure("10");

		// An empty box is not a number, so the invalid-measure message takes the place of the 10
		// cm result.
		assertEquals(ruler.getString(R.string.msgInvalidMeasure), measure(""));
	}
}

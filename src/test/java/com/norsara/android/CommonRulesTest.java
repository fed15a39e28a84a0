/*
 * Calls two helpers of common directly, passing null as their first argument.
 */
package com.norsara.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of common that the pages and the audio service rest on. */
public class CommonRulesTest extends AppTest {
    @Test
    public void durationsShowAsMinutesAndTwoDigitSecondsAndNothingAsZero() throws Exception {
        // 90000 ms is 90 s, shown as 1:30. 59999 ms is cut down to 0:59, not rounded up, and both
        // zero and negative durations show 0:00.
        assertEquals("1:30", common._formatduration(null, 90000));
        assertEquals("0:59", common._formatduration(null, 59999));
        assertEquals("10:05", common._formatduration(null, 605000));
        assertEquals("0:00", common._formatduration(null, 0));
        assertEquals("0:00", common._formatduration(null, -5));
    }

    @Test
    public void nthSegmentFollowsTheNthDivisorAndCanDropTheExtension() throws Exception {
        // Segment n is the text after the nth divisor: 2 in a/b/c.mp3 gives c.mp3, and 1 in
        // a/b.x/c with the extension dropped gives b. Text without the divisor comes back whole,
        // and 0 gives an empty string.
        assertEquals("c.mp3", common._getnthsegment(null, "a/b/c.mp3", "/", 2, false));
        assertEquals("b", common._getnthsegment(null, "a/b.x/c", "/", 1, true));
        assertEquals("abc", common._getnthsegment(null, "abc", "/", 1, false));
        assertEquals("", common._getnthsegment(null, "a/b", "/", 0, false));
    }
}

package app.dispatch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InterpolationTest {
    @Test
    public void easesByName() {
        assertEquals(0.3f, new CallbackDispatcher("linear", 0).getInterpolation(0.3f), 1e-4f);
        // Ease-out: y = 1 - (1 - x)^2 written as a cubic Bezier, so at x = 0.5 it gives 0.75.
        assertEquals(0.75f, new CallbackDispatcher("cubic(0.3333, 0.6667, 0.6667, 1)", 0).getInterpolation(0.5f), 1e-3f);
    }
}

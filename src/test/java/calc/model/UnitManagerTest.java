/*
 * Checks UnitManager's categories: a conversion rate within a category, a category's default rate,
 * and the rate when a unit is not in the category.
 */
package calc.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitManagerTest {

	@Test
	public void convertsWithinCategoriesAndFallsBackForUnknownUnits() {
		UnitManager manager = UnitManager.getInstance();
		UnitCategory length = manager.getUnit(1);
		// Category 1 holds length units and category 3 holds area units, as the conversions show.
		assertEquals(5280.0, length.getRate("英里", "英尺"), 1e-6);
		assertEquals(1000.0, length.getDefaultRate(), 1e-9);
		UnitCategory area = manager.getUnit(3);
		assertEquals(15.0, area.getRate("公顷", "亩"), 1e-4);
		// A unit the category does not hold is rejected: the rate stays 1.
		assertEquals(1.0, area.getRate("公顷", "英里"), 0.0);
	}
}

/*
 * Holds one unit's id, name, conversion factor and symbol as public fields. It can be filled
 * through the constructor or reused through assign.
 */
package calc.model;

public class ConvertedUnit {
	public int unitId;
	public String name;
	public double factor;
	public String symbol;

	public ConvertedUnit() {
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the factor
	 */
	public double getFactor() {
		return factor;
	}

	/**
	 * @return the unitId
	 */
	public int getUnitId() {
		return unitId;
	}

	/**
	 * @return the symbol
	 */
	public String getSymbol() {
		return symbol;
	}

	public ConvertedUnit(int unitId, String name, double factor, String symbol) {
		this.unitId = unitId;
		this.name = name;
		this.factor = factor;
		this.symbol = symbol;
	}

	/**
	 * Overwrites all four fields from a UnitCategory.Unit and returns this, so one instance can be
	 * refilled and chained. Note that name takes unit.symbol and symbol takes unit.key.
	 */
	public ConvertedUnit assign(int unitId, UnitCategory.Unit unit) {
		this.unitId = unitId;
		this.name = unit.symbol;
		this.factor = unit.rate;
		this.symbol = unit.key;
		return this;
	}
}

/*
 * Builds a fixed table of unit-conversion categories and serves them by integer id. The
 * constructor creates an empty SparseArray and then calls initUnits. initUnits makes eleven
 * UnitCategory objects, gives each a key pair and a list of units with numeric factors, and stores
 * each under the id it reports from getPrecision. Callers normally reach the table through
 * getInstance, which returns one shared instance; getUnit only reads the array afterwards.
 */
package calc.model;

import android.util.SparseArray;

public class UnitManager {

	public static final String TAG = "UnitManager";

	/**
	 * Maps the int passed as each category's second constructor argument, read back through
	 * getPrecision, to that category.
	 */
	public SparseArray<UnitCategory> units;

	/**
	 * The static instance is created only when this nested class is first loaded, which happens on
	 * the first call to getInstance. JVM class initialisation runs it once, so the table is built
	 * lazily a single time.
	 */
	public static class InstanceHolder {
		public static UnitManager instance = new UnitManager();

		public static UnitManager getInstance() {
			return instance;
		}
	}

	public static UnitManager getInstance() {
		return InstanceHolder.getInstance();
	}

	/**
	 * The array must exist before initUnits runs, because initUnits puts every category into it.
	 */
	public UnitManager() {
		units = new SparseArray<UnitCategory>();
		initUnits();
	}

	/**
	 * SparseArray.get returns null for an id that was never put. For example, 0 or 12 yield null,
	 * while ids 1 to 11 each yield a category.
	 */
	public UnitCategory getUnit(int precision) {
		return units.get(precision);
	}

	public void initUnits() {

		UnitCategory length = new UnitCategory("长度",
				1);
		length.setKeys("米", "毫米");

		// Within a category, each factor is written as a multiple of the entry given 1.0. For
		// length that entry is 米, so 千米 at 1E3 is a thousand of it.
		length.putUnitWithLabel("千米", 1E3, "km");
		length.putUnitWithLabel("米", 1.0, "m");
		length.putUnitWithLabel("分米", 0.1, "dm");
		length.putUnitWithLabel("厘米", 0.01, "cm");
		length.putUnitWithLabel("毫米", 0.001, "mm");
		length.putUnitWithLabel("微米", 0.000001, "um");
		length.putUnit("里", 500.0);
		// Neighbouring traditional units step by ten. 丈 3.333333333 divided by 尺 0.333333333 gives
		// 10, and 尺 to 寸 gives 10 again. Truncating the decimals makes round trips inexact in the
		// last digits.
		length.putUnit("丈", 3.333333333);// 1/3
		length.putUnit("尺", 0.333333333);// 1/30
		length.putUnit("寸", 0.033333333);// 1/300
		length.putUnit("分", 0.0033333333);// 1/3000

		length.putUnitWithLabel("弗隆", 201.168, "fur");
		length.putUnitWithLabel("海里", 1852.0, "nmi");
		length.putUnitWithLabel("英里", 1.609344E3, "mi");
		length.putUnitWithLabel("码", 0.9144, "yd");
		length.putUnitWithLabel("英尺", 0.3048, "ft");
		length.putUnitWithLabel("英寸", 2.54E-2, "in");

		UnitCategory area = new UnitCategory("面积",
				3);
		area.setKeys("平方米", "亩");

		area.putUnitWithLabel("平方千米", 1E6, "km²");
		area.putUnitWithLabel("平方米", 1.0, "m²");
		area.putUnitWithLabel("平方分米", 1E-2, "dm²");
		area.putUnitWithLabel("平方厘米", 1E-4, "cm²");
		area.putUnitWithLabel("平方毫米", 1E-6, "mm²");
		area.putUnit("顷", 66666.67);// 1/15
		area.putUnit("亩", 666.6667);// 1/1.5
		area.putUnitWithLabel("公顷", 1E4, "ha");
		area.putUnit("公亩", 100.0);
		area.putUnitWithLabel("英亩", 4046.8564224, "acre");
		area.putUnit("平方英里", 2.589988110336E6);
		area.putUnit("平方码", 0.83612736);
		area.putUnit("平方英尺", 0.09290304);
		area.putUnit("平方英寸", 6.4516E-4);

		UnitCategory volume = new UnitCategory("体积",
				2);
		volume.setKeys("立方米", "升");

		// 升 and 立方分米 share the factor 0.001, and 毫升 and 立方厘米 share 1.0E-6, so conversion between
		// each pair leaves the value unchanged.
		volume.putUnit("立方米", 1.0);// 立方米
		volume.putUnit("立方分米", 0.001);// 立方分米
		volume.putUnit("立方厘米", 1.0E-6);// 立方厘米
		volume.putUnit("立方毫米", 1.0E-9);// 立方毫米
		volume.putUnit("升", 0.001);// 1升
		volume.putUnit("分升", 1.0E-4);// 1分升
		volume.putUnit("厘升", 1.0E-5);// 1厘升
		volume.putUnit("毫升", 1.0E-6);// 1毫升
		volume.putUnit("公石", 0.1);// 1公石
		volume.putUnit("立方英尺", 2.8316801E-2);// 立方英尺
		volume.putUnit("立方英寸", 1.6387E-5);// 立方英寸
		volume.putUnit("立方码", 0.7645536);// 立方码
		volume.putUnit("亩英尺", 1233.4822);// 亩英尺
		volume.putUnit("英制加仑", 4.546092E-3);// 英制加仑
		volume.putUnit("美制加仑", 3.7854116E-3);// 美制加仑

		UnitCategory mass = new UnitCategory("重量",
				4);
		mass.setKeys("千克", "克");

		mass.putUnit("千克", 1.0);//千克
		mass.putUnit("克", 1E-3);//克
		mass.putUnit("毫克", 1E-6);//毫克
		mass.putUnit("吨", 1E3);//吨
		mass.putUnit("公担", 1E2);//公担
		mass.putUnit("担", 50.0);//担
		mass.putUnit("斤", 0.5);//斤
		mass.putUnit("两", 0.05);//两
		mass.putUnit("钱", 5.0E-3);//钱
		mass.putUnit("磅", 0.45359237);//磅
		mass.putUnit("盎司", 2.8349523E-2);//盎司
		mass.putUnit("克拉", 2.0E-4);//克拉
		mass.putUnit("格令", 6.4799E-5);//格令
		mass.putUnit("长吨", 1.0160469088E3);//长吨
		mass.putUnit("短吨", 9.0718474E2);//短吨
		mass.putUnit("打兰", 1.771845E-3);//打兰

		UnitCategory pressure = new UnitCategory("压强",
				5);
		pressure.setKeys("帕斯卡", "标准大气压");

		pressure.putUnit("帕斯卡", 1.0);
		pressure.putUnit("兆帕", 1E6);
		pressure.putUnit("千帕", 1E3);
		pressure.putUnit("百帕", 100.0);
		pressure.putUnit("标准大气压", 101325.0);
		// 毫米汞柱 equals 标准大气压 divided by 760: 101325 / 760 gives 133.3223684, the figure used here.
		pressure.putUnit("毫米汞柱", 133.322368421);
		pressure.putUnit("巴", 100000.0);
		pressure.putUnit("毫巴", 100.0);

		UnitCategory angle = new UnitCategory("角度",
				6);
		angle.setKeys("弧度", "度");

		// Angle factors are in degrees, not in radians. 弧度 at 57.295779513 is 180 divided by pi,
		// and 百分度 at 0.9 is 90 split into 100 parts.
		angle.putUnit("度", 1.0);// 1度
		angle.putUnit("分", 0.016666667);// 1分
		angle.putUnit("秒", 0.000277778);// 1秒
		angle.putUnit("弧度", 57.295779513);// 1弧度
		angle.putUnit("圆周", 360.0);// 1圆周
		angle.putUnit("直角", 90.0);// 1直角
		angle.putUnit("百分度", 0.9);// 1百分度
		angle.putUnit("毫弧度", 0.05729578);// 1毫弧度


		UnitCategory force = new UnitCategory("力",
				7);
		force.setKeys("牛", "千牛");

		force.putUnit("牛", 1.0);//牛
		force.putUnit("千牛", 1E3);//千牛
		force.putUnit("千克力", 9.80665);//千克力
		force.putUnit("克力", 9.80665E-3);//克力
		force.putUnit("公吨力", 9.80665E3);//公吨力
		force.putUnit("磅力", 4.448221615);//磅力
		force.putUnit("千磅力", 4.448221615261E3);//千磅力
		// This entry carries the same factor as 千克力, so both labels convert identically.
		force.putUnit("kg(重力)", 9.80665);//千克重力


		UnitCategory current = new UnitCategory("电流",
				8);
		current.setKeys("安", "毫安");

		current.putUnit("安", 1.0);// 安
		current.putUnit("毫安", 1E-3);// 毫安
		current.putUnit("微安", 1E-6);// 微安
		current.putUnit("兆安", 1E6);// 兆安
		current.putUnit("千安", 1E3);// 千安

		UnitCategory voltage = new UnitCategory("电压",
				9);
		voltage.setKeys("伏", "毫伏");

		voltage.putUnit("伏", 1.0);// 伏
		voltage.putUnit("毫伏", 1E-3);// 毫伏
		voltage.putUnit("微伏", 1E-6);// 微伏
		voltage.putUnit("兆伏", 1E6);// 兆伏
		voltage.putUnit("千伏", 1E3);// 千伏

		UnitCategory resistance = new UnitCategory("电阻",
				10);
		resistance.setKeys("欧", "毫欧");

		resistance.putUnit("欧", 1.0);//欧
		resistance.putUnit("毫欧", 1E-3);//毫欧
		resistance.putUnit("微欧", 1E-6);//微欧
		resistance.putUnit("吉欧", 1E9);//吉欧
		resistance.putUnit("兆欧", 1E6);//兆欧
		resistance.putUnit("千欧", 1E3);//千欧

		UnitCategory power = new UnitCategory("功率",
				11);
		power.setKeys("瓦", "千瓦");

		power.putUnit("瓦", 1.0);//瓦
		power.putUnit("千瓦", 1E3);//千瓦
		power.putUnit("公制马力", 7.3549875E2);//公制马力
		power.putUnit("英制马力", 745.6998714);//英制马力
		power.putUnit("卡/秒", 4.185851821);//卡/秒
		power.putUnit("千卡/秒", 4.185851820846E3);//千卡/秒
		power.putUnit("千克力*米/秒", 9.80665);//千克力米/秒


		// SparseArray keeps its keys sorted, so the order of these puts does not affect lookups.
		// If two categories reported the same id, the later put would replace the earlier one.
		units.put(length.getPrecision(), length);
		units.put(area.getPrecision(), area);
		units.put(volume.getPrecision(), volume);
		units.put(mass.getPrecision(), mass);
		units.put(pressure.getPrecision(), pressure);
		units.put(angle.getPrecision(),angle);
		units.put(force.getPrecision(), force);
		units.put(current.getPrecision(), current);
		units.put(voltage.getPrecision(), voltage);
		units.put(resistance.getPrecision(), resistance);
		units.put(power.getPrecision(), power);

	}

}

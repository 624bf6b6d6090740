/*
 * Splits a tile estimate into one shared input node and two result nodes, one for wall tiles and
 * one for floor tiles. Room length, width, wall height, tile size and a waste rate (default 15)
 * are added once through addInputs. Both result nodes refer to those input names to compute an
 * area and a tile count, and both keep records.
 */
package app.formula4;

import com.melririx.worksite.R;
import com.melririx.worksite.project.formula.widget.NumberInputItem;
import com.melririx.worksite.project.formula.widget.ValueItem;

import app.formula.FormulaNode;
import app.formula3.FormulaBase;

public class TileFormula extends FormulaBase
{
    public static String roomLengthLabel = "房间长度";
    public static String roomWidthLabel = "房间宽度";
    public static String wallHeightLabel = "墙面高度";
    public static String tileLengthLabel = "瓷砖长度";
    public static String tileWidthLabel = "瓷砖宽度";
    public static String tileWasteRateLabel = "瓷砖消耗率(%)";
    public static String tileAreaLabel = "贴砖面积";
    public static String tilesNeededLabel = "所需瓷砖";

    @Override
    public void build() {
        FormulaNode tile = new FormulaNode();
        tile.imageid = R.mipmap.tile_1;

        tile.appendParam(new NumberInputItem(roomLengthLabel, getString(R.string.hintCentimeter)).setName("l")); // 房间长度
        tile.appendParam(new NumberInputItem(roomWidthLabel, getString(R.string.hintCentimeter)).setName("w")); // 房间宽度
        tile.appendParam(new NumberInputItem(wallHeightLabel, getString(R.string.hintCentimeter)).setName("h"));// 墙面高度
        tile.appendParam(new NumberInputItem(tileLengthLabel, getString(R.string.hintCentimeter)).setName("cl"));// 砖长
        tile.appendParam(new NumberInputItem(tileWidthLabel, getString(R.string.hintCentimeter)).setName("cw"));// 砖宽
        tile.appendParam(new NumberInputItem(tileWasteRateLabel, 15d).setName("c"));// 损耗率

        // The inputs sit in their own node, and the wall and floor results below refer to the
        // names l, w, h, cl, cw and c.
        addInputs(tile);

        FormulaNode tile_1 = new FormulaNode();
        tile_1.setTitle("墙面瓷砖");
        tile_1.appendResult(new ValueItem(tileAreaLabel, getString(R.string.showCentimeter)).setName("sa"));
        tile_1.appendResult(new ValueItem(tilesNeededLabel, getString(R.string.showPiece)).setName("na"));
        // Wall area is the room perimeter times the height: l=400, w=300 and h=250 cm give 350000.
        tile_1.putExpress("sa", "(l+w)*2*h");
        // The count divides the area by one tile's area, adds waste and rounds up: sa=350000 with
        // 60×60 tiles and c=15 gives ceil(97.22/0.85) = 115.
        tile_1.putExpress("na", "ceil((sa/(cl*cw))/(1-c/100))");

        FormulaNode tile_2 = new FormulaNode();
        tile_2.setTitle("地面瓷砖");
        tile_2.appendResult(new ValueItem(tileAreaLabel, getString(R.string.showCentimeter)).setName("sb"));
        tile_2.appendResult(new ValueItem(tilesNeededLabel, getString(R.string.showPiece)).setName("nb"));
        // Floor area ignores h: l=400 and w=300 give 120000, so with 60×60 tiles and c=15, nb is
        // ceil(33.33/0.85) = 40.
        tile_2.putExpress("sb", "l*w");
        tile_2.putExpress("nb", "ceil((sb/(cl*cw))/(1-c/100))");

        tile_1.setHasRecord(true);
        tile_2.setHasRecord(true);
        addNode(tile_1);
        addNode(tile_2);
    }
}

/*
 * Manages MapTile objects: adding, loading, drawing with a MapTile.Renderer, removing or clearing,
 * plus level, visibility and offset.
 */
package map.api;

import tile.MapTile;

public interface TileDelegate {
    void setTileLevel(int level);

    void loadTile(MapTile tile);

    void drawTile(MapTile tile, MapTile.Renderer renderer);

    void setTileVisible(boolean visible);

    void setTileOffset(float offsetX, float offsetY);

    void addTile(MapTile tile);

    void clearTiles();

    void removeTile(MapTile tile);
}

/*
 * Adds no members of its own: a ProjectionDelegate under a map-specific name.
 */
package map;

import map.api.ProjectionDelegate;

public interface MapItem extends ProjectionDelegate {
}

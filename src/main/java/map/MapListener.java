/*
 * Adds no members: an implementation only has to satisfy UiSettingsDelegate.
 */
package map;

import map.api.UiSettingsDelegate;

public interface MapListener extends UiSettingsDelegate {

}

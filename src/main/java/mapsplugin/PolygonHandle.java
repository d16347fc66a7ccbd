/*
 * Empty object stored under each polygon's Dart id by ShapesController.
 */
package mapsplugin;

public final class PolygonHandle {
}

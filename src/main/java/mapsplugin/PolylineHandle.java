/*
 * Empty object stored under each polyline's Dart id by ShapesController.
 */
package mapsplugin;

public final class PolylineHandle {
}

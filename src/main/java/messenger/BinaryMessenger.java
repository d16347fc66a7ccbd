/*
 * A Messenger with no extra members.
 */
package messenger;

import messaging.Messenger;

public interface BinaryMessenger extends Messenger {
}

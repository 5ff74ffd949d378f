/*
 * Empty marker type; the queue casts it to ChatManager.ChatContext to reach the manager.
 */
package mitanix.net.request;

public interface RequestContext {

}

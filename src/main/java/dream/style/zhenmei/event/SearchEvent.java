/*
 * Empty event type that carries no search terms of its own.
 */
package dream.style.zhenmei.event;

public class SearchEvent {
}

/*
 * Data-free event type; only its class tells receivers what happened.
 */
package dream.style.zhenmei.event;

public class AfterSaleApplyEvent {
}

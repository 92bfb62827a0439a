package backend;

/**
 * One area's endpoints. A class named *Endpoints in package backend that implements this is found and
 * registered by {@link Backend} on start and on each reset (a new instance each time, so its fields are
 * that run's state). For example:
 * <pre>
 * public class PayEndpoints implements Area {
 *     final Map&lt;String, JSONObject&gt; orders = new HashMap&lt;&gt;();
 *
 *     public void register(Backend backend) {
 *         backend.post("ability/v1/order/status", r -&gt; {
 *             State.Session session = r.session();          // 401 unless the token is known
 *             JSONObject order = orders.get(r.required("tradeNo"));
 *             if (order == null) throw Refusal.notFound("订单不存在");
 *             return order;                                  // the envelope's data
 *         });
 *     }
 * }
 * </pre>
 */
public interface Area {
    void register(Backend backend);
}

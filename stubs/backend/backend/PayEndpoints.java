package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Checkout and addresses: the goods SKUs (seed "paySkus"; the stone packs of seed "stoneList" can be
 * ordered too), each account's addresses and stone balance, orders and their pay state.
 *
 * WeChat and Alipay are billing services: an order paid through them is handed a prepay content and
 * stays unpaid. Balances start at zero ({@link #balances}; only a test sets another), so a balance
 * payment is refused while the balance can't cover the stone price.
 */
public class PayEndpoints implements Area {
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_ALIPAY = 2;
    public static final int CHANNEL_BALANCE = 4;

    public static class Order {
        public String tradeNo;
        public String bizOrderNo;
        public String accountId;
        public JSONObject sku;
        public int channel;
        public String amount;
        public String addressId;
        public boolean paid;
        public String paidAt = "";
    }

    /** Stone balance by account id. */
    public final Map<String, Integer> balances = new HashMap<>();
    /** Addresses by account id, in the order added. */
    public final Map<String, List<JSONObject>> addresses = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextAddress = 1;
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        backend.get("ability/v1/order/CreateDetail", r -> {
            State.Session session = r.session();
            JSONObject sku = sku(r.required("skuId"));
            JSONObject answer = new JSONObject(true);
            answer.put("info", backend.absolute(sku));
            int needAddress = sku.getIntValue("needAddress");
            answer.put("needAddress", needAddress);
            answer.put("address", needAddress == 1 ? defaultAddress(session.account.id) : null);
            return answer;
        });
        backend.get("ability/v1/pay/paymentMethod", r -> {
            r.session();
            String scene = r.required("payScene");
            JSONArray list = new JSONArray();
            JSONObject sku = findSku(scene);
            if (sku != null && sku.getIntValue("stonePrice") > 0) list.add(method("余额", CHANNEL_BALANCE, "isBalance"));
            list.add(method("微信", CHANNEL_WECHAT, "isWeiXin"));
            list.add(method("支付宝", CHANNEL_ALIPAY, "isZhiFuBao"));
            JSONObject answer = new JSONObject();
            answer.put("paymentMethodList", list);
            return answer;
        });
        backend.post("ability/v1/balance", r -> {
            State.Session session = r.session();
            JSONObject answer = new JSONObject(true);
            answer.put("balance", String.valueOf(balance(session.account.id)));
            answer.put("doushenVip", new JSONObject());
            return answer;
        });
        backend.post("ability/v1/order/create", this::createOrder);
        backend.post("ability/v1/pay/prepay", r -> {
            State.Session session = r.session();
            Order order = order(session, r.required("orderNo"));
            return prepay(order);
        });
        backend.post("ability/v1/order/status", r -> orderInfo(order(r.session(), r.required("tradeNo"))));
        backend.get("ability/v1/order/status/{orderId}/checkOrderStatus",
                r -> orderInfo(order(r.session(), r.pathParams.get("orderId"))));
        backend.get("ability/goods/v1/skuInfo", r -> backend.absolute(sku(r.required("skuId"))));

        backend.get("ability/address/v1/list", r -> {
            JSONObject answer = new JSONObject();
            answer.put("list", addressesOf(r.session().account.id));
            return answer;
        });
        backend.get("ability/address/v1/info", r -> address(r.session(), r.required("id")));
        backend.post("ability/address/v1/add", r -> {
            State.Session session = r.session();
            JSONObject address = new JSONObject(true);
            address.put("id", String.valueOf(nextAddress++));
            fill(address, r);
            List<JSONObject> list = addressesOf(session.account.id);
            list.add(address);
            if (list.size() == 1 || "1".equals(address.getString("isDefault"))) makeDefault(list, address);
            JSONObject answer = new JSONObject();
            answer.put("id", address.getString("id"));
            return answer;
        });
        backend.post("ability/address/v1/edit", r -> {
            State.Session session = r.session();
            JSONObject address = address(session, r.required("id"));
            fill(address, r);
            if ("1".equals(address.getString("isDefault"))) makeDefault(addressesOf(session.account.id), address);
            return new JSONObject();
        });
        backend.post("ability/address/v1/setDefault", r -> {
            State.Session session = r.session();
            makeDefault(addressesOf(session.account.id), address(session, r.required("id")));
            return new JSONObject();
        });
        backend.post("ability/address/v1/del", r -> {
            State.Session session = r.session();
            List<JSONObject> list = addressesOf(session.account.id);
            JSONObject address = address(session, r.required("id"));
            list.remove(address);
            if ("1".equals(address.getString("isDefault")) && !list.isEmpty()) makeDefault(list, list.get(0));
            return new JSONObject();
        });
    }

    public int balance(String accountId) {
        return balances.getOrDefault(accountId, 0);
    }

    private Object createOrder(Request r) {
        State.Session session = r.session();
        JSONArray orderSku = JSON.parseArray(r.required("orderSku"));
        if (orderSku.isEmpty()) throw Refusal.bad("缺少商品");
        JSONObject sku = sku(orderSku.getJSONObject(0).getString("skuId"));
        int channel;
        try {
            channel = Integer.parseInt(r.required("payChannel"));
        } catch (NumberFormatException e) {
            throw Refusal.bad("支付方式不支持");
        }
        String addressId = r.optional("addressId");
        if (sku.getIntValue("needAddress") == 1) {
            if (addressId.isEmpty()) throw Refusal.bad("请先填写收货地址");
            address(session, addressId);
        }
        Order order = new Order();
        order.tradeNo = String.valueOf(System.currentTimeMillis()) + (orders.size() + 1);
        order.bizOrderNo = r.required("bizOrderNo");
        order.accountId = session.account.id;
        order.sku = sku;
        order.channel = channel;
        order.addressId = addressId;
        if (channel == CHANNEL_BALANCE) {
            int price = sku.getIntValue("stonePrice");
            if (price <= 0) throw Refusal.bad("该商品不支持余额支付");
            if (balance(session.account.id) < price) throw Refusal.bad("余额不足，请先充值");
            balances.put(session.account.id, balance(session.account.id) - price);
            order.amount = String.valueOf(price);
            order.paid = true;
            order.paidAt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        } else if (channel == CHANNEL_WECHAT || channel == CHANNEL_ALIPAY) {
            order.amount = sku.getString("price");
        } else {
            throw Refusal.bad("支付方式不支持");
        }
        orders.put(order.tradeNo, order);
        backend.log("order " + order.tradeNo + " sku " + sku.getString("id") + " channel " + channel + (order.paid ? " paid" : " unpaid"));
        JSONObject answer = order.paid ? new JSONObject(true) : prepay(order);
        answer.put("tradeNo", order.tradeNo);
        return answer;
    }

    /** The prepay content the pay SDK gets: WeChat's JSON, or Alipay's signed order string. */
    private JSONObject prepay(Order order) {
        if (order.paid) throw Refusal.bad("订单已支付");
        JSONObject answer = new JSONObject(true);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (order.channel == CHANNEL_WECHAT) {
            JSONObject content = new JSONObject(true);
            // Unlike WeChat Pay, where the prepayid comes from its unified order call and the sign
            // is computed over these fields with the merchant key, this stub's content has a
            // placeholder appid, partnerid 0, a prepayid made from the trade number and the
            // upper-cased nonce as its sign.
            content.put("appid", "YOUR_WECHAT_APP_ID");
            content.put("partnerid", "0");
            content.put("prepayid", "prepay_" + order.tradeNo);
            content.put("package", "Sign=WXPay");
            content.put("noncestr", nonce);
            content.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            content.put("sign", nonce.toUpperCase());
            answer.put("prepay", content.toJSONString());
        } else {
            // A real Alipay order string carries app_id, method, biz_content and the like, and is
            // signed with the merchant's private key. This stub's string holds only the trade
            // number, the amount and the nonce as its sign.
            answer.put("prepay", "out_trade_no=" + order.tradeNo + "&total_amount=" + order.amount + "&sign=" + nonce);
        }
        answer.put("tradeNo", order.tradeNo);
        return answer;
    }

    private JSONObject orderInfo(Order order) {
        JSONObject answer = new JSONObject(true);
        answer.put("isPay", order.paid);
        answer.put("orderNo", order.tradeNo);
        answer.put("orderName", order.sku.getString("name"));
        answer.put("orderPayTime", order.paidAt);
        answer.put("payMoney", order.channel == CHANNEL_BALANCE ? "" : order.amount);
        answer.put("payStone", order.channel == CHANNEL_BALANCE ? order.amount : "");
        answer.put("wuXingShiCount", order.sku.getString("value"));
        answer.put("channelName", order.channel == CHANNEL_BALANCE ? "余额支付" : order.channel == CHANNEL_WECHAT ? "微信支付" : "支付宝支付");
        return answer;
    }

    private Order order(State.Session session, String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null || !order.accountId.equals(session.account.id)) throw Refusal.notFound("订单不存在");
        return order;
    }

    private JSONObject findSku(String id) {
        JSONObject sku = backend.seed.find("paySkus", id);
        if (sku != null) return sku;
        for (Object item : backend.seed.array("stoneList")) {
            JSONObject stone = (JSONObject) item;
            if (id.equals(stone.getString("sku_id"))) {
                JSONObject copy = new JSONObject(true);
                copy.put("id", id);
                copy.put("name", stone.getString("value") + "悟性石");
                copy.put("spuName", "悟性石");
                copy.put("price", stone.getString("price"));
                copy.put("value", stone.getString("value"));
                return copy;
            }
        }
        return null;
    }

    private JSONObject sku(String id) {
        JSONObject sku = findSku(id);
        if (sku == null) throw Refusal.notFound("商品不存在");
        return sku;
    }

    private static JSONObject method(String name, int type, String flag) {
        JSONObject method = new JSONObject(true);
        method.put("name", name);
        method.put("type", type);
        method.put("isBalance", false);
        method.put("isWeiXin", false);
        method.put("isZhiFuBao", false);
        method.put(flag, true);
        return method;
    }

    private List<JSONObject> addressesOf(String accountId) {
        return addresses.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    private JSONObject defaultAddress(String accountId) {
        for (JSONObject address : addressesOf(accountId)) {
            if ("1".equals(address.getString("isDefault"))) return address;
        }
        return null;
    }

    private JSONObject address(State.Session session, String id) {
        for (JSONObject address : addressesOf(session.account.id)) {
            if (address.getString("id").equals(id)) return address;
        }
        throw Refusal.notFound("地址不存在");
    }

    private static void makeDefault(List<JSONObject> list, JSONObject chosen) {
        for (JSONObject address : list) address.put("isDefault", address == chosen ? "1" : "2");
    }

    private static void fill(JSONObject address, Request r) {
        String phone = r.required("phone");
        if (!phone.matches("\\d{11}")) throw Refusal.bad("手机号格式不正确");
        address.put("name", r.required("name"));
        address.put("phone", phone);
        address.put("province", r.required("province"));
        address.put("city", r.required("city"));
        address.put("district", r.required("district"));
        address.put("address", r.required("address"));
        address.put("remark", r.optional("remark"));
        address.put("isDefault", "1".equals(r.optional("isDefault")) ? "1" : "2");
    }
}

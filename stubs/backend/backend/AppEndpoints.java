package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * The app shell's calls: the side drawer's entries (seed "sideslip"), for a logged-in user.
 */
public class AppEndpoints implements Area {
    @Override
    public void register(Backend backend) {
        backend.get("ability/v1/sideslip/list", request -> {
            request.session();
            JSONObject answer = new JSONObject(true);
            answer.put("content", backend.seed.array("sideslip"));
            return answer;
        });
    }
}

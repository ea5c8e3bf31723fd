/*
 * Picks an action by a numeric type and runs it in two steps. prepare reads the type, builds an
 * ImmediateAction for 200 or a DeferredAction for 201, and calls execute() at once; handleRequest
 * later calls execute(callback) on the same action so the result reaches the caller. Any other
 * type creates no action.
 */
package cn.zensaro.biz.dispatch.handler.event;

import cn.zensaro.biz.dispatch.handler.event.action.ActionHandler;
import cn.zensaro.biz.dispatch.handler.event.action.DeferredAction;
import cn.zensaro.biz.dispatch.handler.event.action.ImmediateAction;
import cn.zensaro.biz.dispatch.proto.event.DispatchEvent;
import cn.zensaro.core.log.Logger2;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class TypedEventDispatcher extends EventHandlerBase {
    private static final String[] strings;
    private static final String tag = TypedEventDispatcher.class.getSimpleName();
    /**
     * Set by prepare and read by handleRequest, so prepare must run first; while it is null,
     * handleRequest sends nothing to the callback.
     */
    private ActionHandler handler = null;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] encoded = { "", "" };
        int[] key = { 23, 94, 73, 40, 111 };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int pos = 0;
            do {
                chars[pos] ^= key[pos % 5];
                pos++;
            } while (pos < chars.length);
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }
    
    /**
     * True only for 200 and 201, the same two values prepare maps to actions.
     */
    static boolean isSuccessCode(int result) {
        return result == 200 || result == 201;
    }
    
    @Override
    protected final void prepare(String key, List<DispatchEvent> events, int result) {
        // The key's second part decides the type; the first event's id is used only when the key
        // is null. If that part is not a number, a warning is logged and type stays 0, which falls
        // to the default branch.
        int type = 0;
        try {
            if (key != null) {
                String[] params = key.split("");
                type = Integer.parseInt(params[1]);
            } else if (events != null && !events.isEmpty()) {
                type = (int) events.get(0).getId();
            }
        } catch (NumberFormatException e){
            Logger2.warn(tag, strings[1]);
        }
        
        switch (type) {
        case 200:
            handler = new ImmediateAction(events);
            break;
        case 201:
            handler = new DeferredAction(events);
            break;
        default:
            Logger2.info(tag, strings[0] + type);
            break;
        }   
        
        if (handler != null) {
            handler.execute();
        }
    }
    
    @Override
    protected final void handleRequest(List<DispatchEvent> events, BasicCallback callback) {
        if (handler != null) {
            handler.execute(callback);
        }
    }
}

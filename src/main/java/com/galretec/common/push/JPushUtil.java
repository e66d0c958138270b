package com.galretec.common.push;

import android.content.Context;

/**
 * Push alias of the signed-in user (the telephone number), so that the server can push to them.
 */
public class JPushUtil {

    private static JPushUtil instance;

    private JPushUtil() {
    }

    public static synchronized JPushUtil getInstance() {
        if (instance == null) {
            instance = new JPushUtil();
        }
        return instance;
    }

    /**
     * @param action TagAliasOperatorHelper.ACTION_SET (2) to set alias, ACTION_DELETE (3) to
     *               delete the current one
     */
    public void onTagAliasAction(Context context, int action, String alias) {
        TagAliasOperatorHelper.TagAliasBean bean = new TagAliasOperatorHelper.TagAliasBean();
        bean.action = action;
        bean.alias = alias;
        bean.isAliasAction = true;
        TagAliasOperatorHelper.sequence++;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, bean);
    }
}

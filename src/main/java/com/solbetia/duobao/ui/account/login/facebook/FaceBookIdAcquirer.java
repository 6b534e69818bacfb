/*
 * Abstract holder whose only member is a static log4j logger registered under the name
 * FaceBookIdAcquirer.
 */
package com.solbetia.duobao.ui.account.login.facebook;

import org.apache.log4j.Logger;

public abstract class FaceBookIdAcquirer {

    private static final Logger LOG = Logger.getLogger("FaceBookIdAcquirer");
}

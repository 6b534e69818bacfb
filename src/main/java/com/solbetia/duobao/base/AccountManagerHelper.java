/*
 * Answers account questions from an AccountPref_ store built once from the injected Context. The
 * type checks compare the stored type with the ACCOUNT_TYPE constants, and hasBalance tests
 * whether the stored user id is above zero. needsRefill and syncBalance work as a pair on two
 * stored timestamps: needsRefill is true while the current time is ahead of the last time, and
 * syncBalance copies current into last. resetSession wipes every stored value.
 */
package com.solbetia.duobao.base;

import android.content.Context;

import com.solbetia.duobao.prefs.AccountPref_;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AccountManagerHelper {
    private AccountPref_ prefs;
    public static final int ACCOUNT_TYPE_ONE = 1;
    public static final int ACCOUNT_TYPE_TWO = 2;
    public static final int ACCOUNT_TYPE_THREE = 3;

    public static final int ACCOUNT_FLAG_NONE = 0;
    public static final int ACCOUNT_FLAG_ONE = 1;
    public static final int ACCOUNT_FLAG_TWO = 2;
    public static final int ACCOUNT_FLAG_THREE = 3;
    public static final int ACCOUNT_FLAG_FIVE = 5;
    public static final int ACCOUNT_FLAG_SEVEN = 7;
    public static final int ACCOUNT_FLAG_EIGHT = 8;
    public static final int ACCOUNT_FLAG_TEN = 10;


    public static final int ACCOUNT_MODE_ONE = 1;
    public static final int ACCOUNT_MODE_TWO = 2;
    public static final int ACCOUNT_MODE_THREE = 3;


    @Inject
    public AccountManagerHelper(Context context) {

        prefs = new AccountPref_(context);
    }

   public boolean isNormalAccount(){
       return (Integer) prefs.getType().get()==ACCOUNT_TYPE_ONE;
   }

    public boolean isSpecialAccount(){
        return (Integer)prefs.getType().get() == ACCOUNT_TYPE_TWO ;
    }

    /**
     * Accepts types 3 through 9 inclusive, so 3 and 9 give true and 10 gives false.
     */
    public boolean isMidTierAccount(){
        int type = (Integer)prefs.getType().get();
        return type >= ACCOUNT_TYPE_THREE && type <= 9 ;
    }

    /**
     * The result depends only on the stored user id, so an id of 0 or below gives false.
     */
    public boolean hasBalance(){
        return (Integer)prefs.getUserId().get() > 0 ;
    }

    public void resetSession(){
        prefs.clear();
    }

    /**
     * Returns the user id converted to text; it does not read any other stored value.
     */
    public String getBalanceText(){

        return prefs.getUserId().get()+"";
    }

    public AccountPref_ getPrefs() {
        return prefs;
    }


    /**
     * Both timestamps must be positive and current must be later than last. For example, current
     * 200 and last 150 give true, while current 200 and last 0 give false.
     */
    public boolean needsRefill() {
        if(prefs != null && hasBalance() &&
                (long)prefs.getCurrentFeebcakTime().get()>0 && (long)prefs.getLastFeebcakTime().get() >0 &&
                (long)prefs.getCurrentFeebcakTime().get()>(long)prefs.getLastFeebcakTime().get()){
            return true;
        }
        return false;
    }

    /**
     * After this copy the two times are equal, so needsRefill returns false until the current time
     * moves ahead again.
     */
    public void syncBalance() {
        if(hasBalance()){
            prefs.getLastFeebcakTime().put(prefs.getCurrentFeebcakTime().get());
        }
    }
}

/*
 * JSON body shared by both token calls, holding the user id, client platform, device id and the
 * two stored tokens; outer is a transient back-reference to the handler.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.beans.Jsonable;

class CheckOrRefreshTokenHttpHandler$Request extends Jsonable {
  public int user_id;
  public String from;
  public String unique_id;
  public String token;
  public String refresh_token;

  transient final CheckOrRefreshTokenHttpHandler outer;

  CheckOrRefreshTokenHttpHandler$Request(CheckOrRefreshTokenHttpHandler outer) {
    this.outer = outer;
  }
}

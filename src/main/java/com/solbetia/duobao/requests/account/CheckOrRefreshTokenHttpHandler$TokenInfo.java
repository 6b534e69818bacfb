/*
 * Parsed reply of the token check; checkToken reads only ret, refreshing on 0 and posting
 * TokenDisableEvent on -1.
 */
package com.solbetia.duobao.requests.account;

import com.solbetia.duobao.beans.Jsonable;

class CheckOrRefreshTokenHttpHandler$TokenInfo extends Jsonable {
  public int ret;
  public int expire;

  transient final CheckOrRefreshTokenHttpHandler outer;

  CheckOrRefreshTokenHttpHandler$TokenInfo(CheckOrRefreshTokenHttpHandler outer) {
    this.outer = outer;
  }
}

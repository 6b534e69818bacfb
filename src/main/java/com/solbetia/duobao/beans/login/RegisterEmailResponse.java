package com.solbetia.duobao.beans.login;

/**
 * 邮箱注册结果: the same fields as a login.
 */
public class RegisterEmailResponse extends LoginResponse {
}

/*
 * Dagger binding that constructs OkHttpHelper and fills its five injected fields: client, stat,
 * baseUrls, context and crypto. attach looks up each binding by its key string and must run before
 * get or injectMembers, since both read those bindings. get calls the no-argument constructor and
 * then injectMembers, so getDependencies reports all five as member dependencies, not constructor
 * arguments.
 */
package com.solbetia.duobao.requests.helper;

import android.content.Context;

import com.solbetia.duobao.base.DesCrypto;
import com.solbetia.duobao.components.stat.HttpStat;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class OkHttpHelper$$InjectAdapter extends Binding<OkHttpHelper> implements MembersInjector<OkHttpHelper>, Provider<OkHttpHelper> {
  private Binding<OkHttpClient> client;
  private Binding<HttpStat> stat;
  private Binding<BaseUrls> baseUrls;
  private Binding<Context> context;
  private Binding<DesCrypto> crypto;

  public OkHttpHelper$$InjectAdapter() {
    // The true argument marks the binding as a singleton, matching @Singleton on OkHttpHelper.
    super("com.solbetia.duobao.requests.helper.OkHttpHelper", "members/com.solbetia.duobao.requests.helper.OkHttpHelper", true, OkHttpHelper.class);
  }

  @Override
  public void attach(Linker linker) {
    client = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", OkHttpHelper.class, getClass().getClassLoader());
    stat = (Binding<HttpStat>) linker.requestBinding("com.solbetia.duobao.components.stat.HttpStat", OkHttpHelper.class, getClass().getClassLoader());
    baseUrls = (Binding<BaseUrls>) linker.requestBinding("com.solbetia.duobao.configs.urls.BaseUrls", OkHttpHelper.class, getClass().getClassLoader());
    // The Context is what checkMaintenance uses to start the maintenance web page.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", OkHttpHelper.class, getClass().getClassLoader());
    crypto = (Binding<DesCrypto>) linker.requestBinding("com.solbetia.duobao.base.DesCrypto", OkHttpHelper.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(client);
    injectMembersBindings.add(stat);
    injectMembersBindings.add(baseUrls);
    injectMembersBindings.add(context);
    injectMembersBindings.add(crypto);
  }

  @Override
  public OkHttpHelper get() {
    OkHttpHelper result = new OkHttpHelper();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OkHttpHelper object) {
    object.client = client.get();
    object.stat = stat.get();
    object.baseUrls = baseUrls.get();
    object.context = context.get();
    object.crypto = crypto.get();
  }
}

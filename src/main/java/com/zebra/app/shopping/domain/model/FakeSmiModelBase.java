package com.zebra.app.shopping.domain.model;

import java.io.Serializable;

/**
 * 模型基类：可序列化，可放进 Intent/Bundle 传给其他页面
 */
public class FakeSmiModelBase implements Serializable {
}

/*
 * Resource entity whose shared FACTORY builds SQL statements and row mappers for resource tables.
 */
package com.pelmelio.ssca.module.common.data.entity;

import shared.generated.common.data.entity.resource.creator.ResourceCreatorHolder;

public abstract class Resource implements ResourceModel {
  public static final Factory<Resource> FACTORY = new Factory<>(ResourceCreatorHolder.creator);
}

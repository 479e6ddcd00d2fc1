/*
 * Builds and wires the app's object graph as a tree of nested Dagger components: one
 * application-wide component, then retained, activity, fragment, view, view-with-fragment and
 * view-model components. Each child is made by a builder that keeps references to its parents and
 * takes one required seed object: an activity, fragment, view or SavedStateHandle. The API client,
 * OAuth client, access-token API, login cache, analytics, task session and task-list cache sit
 * behind DoubleCheck-wrapped providers on the application component, so every component below that
 * reads them shares one instance. Objects that a private method creates with new, from mappers to
 * repositories and presenters, are fresh on every call. Each inject override hands a target its
 * collaborators through that type's member injector, building each one at that moment.
 */
package com.zaldarix.android.seventasks;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.zaldarix.android.api.ZaldaRixApiClient;
import com.zaldarix.android.api.ZaldaRixOAuthClient;
import com.zaldarix.android.api.okhttp.interceptors.AuthorizationInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.CompanyIdInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.HostInterceptor;
import com.zaldarix.android.api.okhttp.interceptors.UnauthorizedInterceptor;
import com.zaldarix.android.api.providers.AccessTokenApi;
import com.zaldarix.android.lib.analytics.Analytics;
import com.zaldarix.android.seventasks.cache.LoginCache;
import com.zaldarix.android.seventasks.cache.SevenTasksAuthenticationStore;
import com.zaldarix.android.seventasks.login.AccessTokenGateway;
import com.zaldarix.android.seventasks.login.LoginFragment;
import com.zaldarix.android.seventasks.login.LoginFragment_MembersInjector;
import com.zaldarix.android.seventasks.login.LoginProviderModule_ProvideCompanyPickerFragmentFactory;
import com.zaldarix.android.seventasks.login.LoginProviderModule_ProvideLocationPickerFragmentFactory;
import com.zaldarix.android.seventasks.login.LoginProviderModule_ProvideLoginFragmentFactory;
import com.zaldarix.android.seventasks.login.LoginProviderModule_ProvidePunchPadFragmentFactory;
import com.zaldarix.android.seventasks.login.SevenTasksLinkAccountActivity;
import com.zaldarix.android.seventasks.login.SevenTasksLinkAccountActivity_MembersInjector;
import com.zaldarix.android.seventasks.login.TaskManagementSettingsRepository;
import com.zaldarix.android.seventasks.login.mvp.LoginErrorMessages;
import com.zaldarix.android.seventasks.login.mvp.LoginPermissionPresenter;
import com.zaldarix.android.seventasks.login.mvp.LoginPresenter;
import com.zaldarix.android.seventasks.login.usecases.CheckLoginPermissionUseCase;
import com.zaldarix.android.seventasks.login.usecases.CheckTaskPermissionUseCase;
import com.zaldarix.android.seventasks.main.TasksAuthActivity;
import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment;
import com.zaldarix.android.seventasks.pickers.CompanyPickerFragment_MembersInjector;
import com.zaldarix.android.seventasks.pickers.LocationPickerFragment;
import com.zaldarix.android.seventasks.pickers.LocationPickerFragment_MembersInjector;
import com.zaldarix.android.seventasks.pickers.mvp.CompanyPickerPresenter;
import com.zaldarix.android.seventasks.pickers.mvp.LocationPickerPresenter;
import com.zaldarix.android.seventasks.pickers.usecases.CheckCompanyPermissionUseCase;
import com.zaldarix.android.seventasks.punchpad.PunchPadFragment;
import com.zaldarix.android.seventasks.punchpad.PunchPadFragment_MembersInjector;
import com.zaldarix.android.seventasks.punchpad.mvp.PunchPadPresenter;
import com.zaldarix.android.seventasks.userpermission.data.PermissionRepository;
import com.zaldarix.android.seventasks.userpermission.domain.GetPermissionForUser;
import com.zaldarix.android.seventasks.userpermission.framework.PermissionRemoteSource;
import com.zaldarix.android.seventasks.utils.security.AppProtectedValuesImpl;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideApiClientFactory;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideAuthenticationStoreFactory;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideCrashLoggerFactory;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideMainActivityFactory;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideTaskAnalyticsClientFactory;
import com.zaldarix.android.tasks.ActivityProvideModule_ProvideTaskConfigurationFactory;
import com.zaldarix.android.tasks.AppProvideModule_ProvideLoginCacheFactory;
import com.zaldarix.android.tasks.DeviceCurrentTimeGateway;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideMorePageViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTagUserForTaskViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTaskDetailsMainViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTaskDetailsRenderViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTaskListMainViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTaskListOverviewViewFactory;
import com.zaldarix.android.tasks.FragmentProvideModule_ProvideTaskListRenderViewFactory;
import com.zaldarix.android.tasks.ITasksMainView;
import com.zaldarix.android.tasks.ImageViewFragment;
import com.zaldarix.android.tasks.ImageViewFragment_MembersInjector;
import com.zaldarix.android.tasks.TaskSession;
import com.zaldarix.android.tasks.TasksMainActivity;
import com.zaldarix.android.tasks.TasksMainActivity_MembersInjector;
import com.zaldarix.android.tasks.TasksMainPresenter;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideInactivityTimerViewFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskActivityEntryViewFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskActivityViewFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskDescriptionViewFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskDetailsActionButtonFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskItemInputBoxFactory;
import com.zaldarix.android.tasks.ViewProvideModule_ProvideTaskListItemViewFactory;
import com.zaldarix.android.tasks.analytics.LogClickedActionTaskAnalytics;
import com.zaldarix.android.tasks.analytics.LogClickedTagEmployeesAnalytics;
import com.zaldarix.android.tasks.analytics.LogClickedViewTaskListAnalytics;
import com.zaldarix.android.tasks.analytics.LogViewedActionTaskModalAnalytics;
import com.zaldarix.android.tasks.analytics.ToListStatusMapper;
import com.zaldarix.android.tasks.analytics.ToListTypeMapper;
import com.zaldarix.android.tasks.analytics.ToTaskActionMapper;
import com.zaldarix.android.tasks.analytics.ToTaskCompletionTypeMapper;
import com.zaldarix.android.tasks.domain.attachments.repositories.AttachmentDataRepo;
import com.zaldarix.android.tasks.domain.attachments.repositories.AttachmentRepo;
import com.zaldarix.android.tasks.domain.attachments.sources.AttachmentDataSource;
import com.zaldarix.android.tasks.domain.attachments.sources.AttachmentMetadataRemoteMapper;
import com.zaldarix.android.tasks.domain.attachments.sources.AttachmentMetadataSource;
import com.zaldarix.android.tasks.domain.attachments.usecases.UploadTaskCompletionPhoto;
import com.zaldarix.android.tasks.domain.contacts.ContactDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.IsTaskTaggable;
import com.zaldarix.android.tasks.domain.tasklist.TaskDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.TaskListAssignmentDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.TaskListCache;
import com.zaldarix.android.tasks.domain.tasklist.TaskListDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.TaskListLocationDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.TaskUnitDataMapper;
import com.zaldarix.android.tasks.domain.tasklist.repositories.TaskActionRepo;
import com.zaldarix.android.tasks.domain.tasklist.repositories.TaskListCollectionRepo;
import com.zaldarix.android.tasks.domain.tasklist.repositories.TaskListSingleRepo;
import com.zaldarix.android.tasks.domain.tasklist.repositories.TaskRepo;
import com.zaldarix.android.tasks.ldr.DepartmentDataMapper;
import com.zaldarix.android.tasks.ldr.LdrDataMapper;
import com.zaldarix.android.tasks.ldr.LocationDataMapper;
import com.zaldarix.android.tasks.ldr.RoleDataMapper;
import com.zaldarix.android.tasks.localizations.TaskTypeLabels;
import com.zaldarix.android.tasks.localizations.UnitLocalizations;
import com.zaldarix.android.tasks.localizations.UnitValueLocalizations;
import com.zaldarix.android.tasks.more.LocationSwitcherFragment;
import com.zaldarix.android.tasks.more.LocationSwitcherFragment_MembersInjector;
import com.zaldarix.android.tasks.more.MorePageFragment;
import com.zaldarix.android.tasks.more.MorePageFragment_MembersInjector;
import com.zaldarix.android.tasks.more.mvp.IMorePageView;
import com.zaldarix.android.tasks.more.mvp.MorePagePresenter;
import com.zaldarix.android.tasks.session.TaskSessionLocalSource;
import com.zaldarix.android.tasks.shifts.mappers.ShiftDataMapper;
import com.zaldarix.android.tasks.shifts.repos.ShiftRepo;
import com.zaldarix.android.tasks.shifts.sources.ShiftRemoteSource;
import com.zaldarix.android.tasks.tagging.ITagUserForTaskView;
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet;
import com.zaldarix.android.tasks.tagging.TagUserForTaskBottomSheet_MembersInjector;
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog;
import com.zaldarix.android.tasks.tagging.TagUserForTaskDialog_MembersInjector;
import com.zaldarix.android.tasks.tagging.controllers.TagUserForTaskPresenter;
import com.zaldarix.android.tasks.tagging.mappers.TagUserItemViewMapper;
import com.zaldarix.android.tasks.tagging.mappers.TagUserShiftsViewMapper;
import com.zaldarix.android.tasks.tagging.repos.TagRepo;
import com.zaldarix.android.tasks.tagging.sources.TagRemoteSource;
import com.zaldarix.android.tasks.tagging.usecases.FetchScheduledUsersToTag;
import com.zaldarix.android.tasks.tagging.usecases.RemoveTagForTask;
import com.zaldarix.android.tasks.tagging.usecases.TagUserForTask;
import com.zaldarix.android.tasks.taskdetails.TaskActivityEntryView;
import com.zaldarix.android.tasks.taskdetails.TaskActivityEntryView_MembersInjector;
import com.zaldarix.android.tasks.taskdetails.TaskActivityView;
import com.zaldarix.android.tasks.taskdetails.TaskActivityView_MembersInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDescriptionView;
import com.zaldarix.android.tasks.taskdetails.TaskDescriptionView_MembersInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsActionButton;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsActionButton_MembersInjector;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsFragment;
import com.zaldarix.android.tasks.taskdetails.TaskDetailsFragment_MembersInjector;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityEntryView;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskActivityView;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDescriptionView;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsActionButtonView;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsMainView;
import com.zaldarix.android.tasks.taskdetails.mvp.ITaskDetailsRenderView;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityEntryPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskActivityPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionLinesPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDescriptionPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsActionButtonPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsMainPresenter;
import com.zaldarix.android.tasks.taskdetails.mvp.TaskDetailsRenderPresenter;
import com.zaldarix.android.tasks.tasklist.TaskItemInputBox;
import com.zaldarix.android.tasks.tasklist.TaskItemInputBox_MembersInjector;
import com.zaldarix.android.tasks.tasklist.TaskListDueDateStringViewMapper;
import com.zaldarix.android.tasks.tasklist.TaskListFragment;
import com.zaldarix.android.tasks.tasklist.TaskListFragment_MembersInjector;
import com.zaldarix.android.tasks.tasklist.TaskListLdrAssignmentsStringViewMapper;
import com.zaldarix.android.tasks.tasklist.TaskTypeLabelViewMapper;
import com.zaldarix.android.tasks.tasklist.TaskTypeUnitViewMapper;
import com.zaldarix.android.tasks.tasklist.UnitValueViewMapper;
import com.zaldarix.android.tasks.tasklist.UnitViewMapper;
import com.zaldarix.android.tasks.tasklist.mvp.ITaskItemInputBoxView;
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListMainView;
import com.zaldarix.android.tasks.tasklist.mvp.ITaskListRenderView;
import com.zaldarix.android.tasks.tasklist.mvp.TaskItemInputBoxPresenter;
import com.zaldarix.android.tasks.tasklist.mvp.TaskListMainPresenter;
import com.zaldarix.android.tasks.tasklist.mvp.TaskListRenderPresenter;
import com.zaldarix.android.tasks.tasklistoverview.TaskListItemView;
import com.zaldarix.android.tasks.tasklistoverview.TaskListItemView_MembersInjector;
import com.zaldarix.android.tasks.tasklistoverview.TaskListItemsViewMapper;
import com.zaldarix.android.tasks.tasklistoverview.TaskListOverviewFragment;
import com.zaldarix.android.tasks.tasklistoverview.TaskListOverviewFragment_MembersInjector;
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListItemView;
import com.zaldarix.android.tasks.tasklistoverview.mvp.ITaskListOverviewView;
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListItemPresenter;
import com.zaldarix.android.tasks.tasklistoverview.mvp.TaskListOverviewPresenter;
import com.zaldarix.android.tasks.timer.InactivityTimerView;
import com.zaldarix.android.tasks.timer.InactivityTimerView_MembersInjector;
import com.zaldarix.android.tasks.timer.mvp.IInactivityTimerView;
import com.zaldarix.android.tasks.timer.mvp.InactivityTimerPresenter;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root component, made only through Builder, that owns the application-scoped providers and the
 * context module for the whole tree. It starts child components through retainedComponentBuilder.
 */
public final class DaggerSevenApplication_HiltComponents_SingletonC
    extends SevenApplication_HiltComponents.SingletonC {
  /**
   * Points to this same object; nested builders and components receive it so they can read the
   * providers and context module above.
   */
  private final DaggerSevenApplication_HiltComponents_SingletonC singletonC =
      this;

  /**
   * Supplies the Context and Application that bindings read through ApplicationContextModule's
   * static factories; set once in the constructor and never replaced.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Memoized; authorizationInterceptor, accessTokenGateway and the application injection all read
   * it, so they share one AccessTokenApi per component.
   */
  private Provider<AccessTokenApi> accessTokenApiProvider;

  /**
   * Memoized, and in this graph read only when the application object is injected.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Memoized login cache shared by the application, the login fragment and both picker fragments.
   * The more-page and overview fragments and the data mappers take theirs from AppProvideModule's
   * static factory instead.
   */
  private Provider<LoginCache> loginCacheProvider;

  /**
   * Memoized API client read by the login cache, analytics, permission, tag and shift sources and
   * several fragments. The task repositories use ActivityProvideModule's client instead.
   */
  private Provider<ZaldaRixApiClient> zaldaRixApiClientProvider;

  /**
   * Memoized OAuth client; AccessTokenApi is built from it, so reading either one first creates
   * this client.
   */
  private Provider<ZaldaRixOAuthClient> zaldaRixOAuthClientProvider;

  /**
   * One TaskListCache per component, handed to the task, action, single-list and collection
   * repositories and to TasksMainActivity, so anything one of them writes into the cache is seen
   * by all the others.
   */
  private Provider<TaskListCache> taskListCacheProvider;

  /**
   * One TaskSession per component, read by most presenters, repositories, mappers and fragments,
   * so session changes made in one place are visible everywhere.
   */
  private Provider<TaskSession> taskSessionProvider;

  /**
   * Private, so Builder.build is the only way in. The module must be stored before anything calls
   * a provider's get, because the switching providers read it lazily from this object.
   */
  private DaggerSevenApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Only wraps providers here; no get runs during construction, so no binding is built yet.
    initialize(applicationContextModuleParam);

  }

  /**
   * Each call gives a new, empty builder; a component made from it has its own set of singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new interceptor on each call, but its only caller is case 0 of the switching
   * provider, which runs once under DoubleCheck, so in practice one interceptor exists per
   * component.
   */
  private AuthorizationInterceptor authorizationInterceptor() {
    return new AuthorizationInterceptor(accessTokenApiProvider.get());
  }

  /**
   * Not memoized: each caller gets its own store. Injecting a LoginFragment, for example, makes
   * two stores, one for LoginPresenter and one for the fragment's own field.
   */
  private SevenTasksAuthenticationStore sevenTasksAuthenticationStore() {
    return new SevenTasksAuthenticationStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Fresh on each call. TaskSession takes one when it is first built, and every
   * CheckLoginPermissionUseCase gets its own.
   */
  private TaskSessionLocalSource taskSessionLocalSource() {
    return new TaskSessionLocalSource(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Each gateway is new, but all of them wrap the one shared AccessTokenApi.
   */
  private AccessTokenGateway accessTokenGateway() {
    return new AccessTokenGateway(accessTokenApiProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.zaldaRixOAuthClientProvider = DoubleCheck.provider(new SwitchingProvider<ZaldaRixOAuthClient>(singletonC, 2));
    this.accessTokenApiProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenApi>(singletonC, 1));
    // Worked trace: the first get on this field runs case 0, which calls authorizationInterceptor,
    // which gets AccessTokenApi (case 1), which gets the OAuth client (case 2). One call therefore
    // creates all three, and later gets of any of them return the cached objects.
    this.zaldaRixApiClientProvider = DoubleCheck.provider(new SwitchingProvider<ZaldaRixApiClient>(singletonC, 0));
    this.loginCacheProvider = DoubleCheck.provider(new SwitchingProvider<LoginCache>(singletonC, 3));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<Analytics>(singletonC, 4));
    this.taskSessionProvider = DoubleCheck.provider(new SwitchingProvider<TaskSession>(singletonC, 5));
    this.taskListCacheProvider = DoubleCheck.provider(new SwitchingProvider<TaskListCache>(singletonC, 6));
  }

  @Override
  public void injectSevenApplication(SevenApplication sevenApplication) {
    injectSevenApplication2(sevenApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.<Boolean>emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The API client is read first, which also creates the OAuth client and AccessTokenApi, so the
   * next two reads return cached instances. The authentication store is the only dependency here
   * that is built fresh and not shared with the fragments.
   */
  private SevenApplication injectSevenApplication2(SevenApplication instance) {
    SevenApplication_MembersInjector.injectZaldaRixApiClient(instance, zaldaRixApiClientProvider.get());
    SevenApplication_MembersInjector.injectZaldaRixOAuthClient(instance, zaldaRixOAuthClientProvider.get());
    SevenApplication_MembersInjector.injectAccessTokenApi(instance, accessTokenApiProvider.get());
    SevenApplication_MembersInjector.injectAuthenticationStore(instance, sevenTasksAuthenticationStore());
    SevenApplication_MembersInjector.injectLoginCache(instance, loginCacheProvider.get());
    SevenApplication_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The return value is ignored by injectSevenApplication; the method works on the passed
    // instance in place.
    return instance;
  }

  /**
   * Collects the one required module before the component can be built.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here with a NullPointerException, not later in build. Calling this
      // twice keeps the last module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SevenApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if the module was never set. Each successful build makes a
      // new component, so two builds mean two API clients, two sessions and two caches.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerSevenApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  @SuppressWarnings("unchecked")
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction; it selects the branch in get and must match the field it is stored
     * in.
     */
    private final int id;

    SwitchingProvider(DaggerSevenApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Each id builds one binding: 0 builds ZaldaRixApiClient, 1 builds AccessTokenApi, 2 builds
     * ZaldaRixOAuthClient, 3 builds LoginCache, 4 builds Analytics, 5 builds TaskSession and 6
     * builds TaskListCache. Changing an id here also requires changing the matching number passed
     * in initialize, or a field gets an object of the wrong type and fails at its cast.
     */
    @Override
    public T get() {
      switch (id) {
        case 0: // com.zaldarix.android.api.ZaldaRixApiClient 
        // The interceptors are passed as authorization, company id, unauthorized, host. The last
        // three are built new here, and this branch runs once per component because its provider
        // is memoized.
        return (T) new ZaldaRixApiClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.authorizationInterceptor(), new CompanyIdInterceptor(), new UnauthorizedInterceptor(), new HostInterceptor());

        case 1: // com.zaldarix.android.api.providers.AccessTokenApi 
        // Reads the OAuth client through its memoized provider, so this AccessTokenApi and the
        // application share one client.
        return (T) new AccessTokenApi(singletonC.zaldaRixOAuthClientProvider.get());

        case 2: // com.zaldarix.android.api.ZaldaRixOAuthClient 
        // Gets its own HostInterceptor, separate from the one inside the API client.
        return (T) new ZaldaRixOAuthClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), new HostInterceptor());

        case 3: // com.zaldarix.android.seventasks.cache.LoginCache 
        // Needs the API client, so asking for the login cache before anything else also builds the
        // whole API client chain traced in initialize.
        return (T) new LoginCache(singletonC.zaldaRixApiClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 4: // com.zaldarix.android.lib.analytics.Analytics 
        // Also depends on the memoized API client and shares it with the rest of the graph.
        return (T) new Analytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.zaldaRixApiClientProvider.get());

        case 5: // com.zaldarix.android.tasks.TaskSession 
        // Its login cache comes from AppProvideModule's static factory, not from
        // loginCacheProvider, and its local source is made new for this one session.
        return (T) new TaskSession(singletonC.taskSessionLocalSource(), AppProvideModule_ProvideLoginCacheFactory.provideLoginCache());

        case 6: // com.zaldarix.android.tasks.domain.tasklist.TaskListCache 
        // Has no dependencies, so building it has no side effects on the other providers.
        return (T) new TaskListCache();

        // Any id outside zero to six reaches here and throws AssertionError with the bad id.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no seed object, so build always succeeds and returns a new retained component tied to
   * this root.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public SevenApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Needs the Activity before build; the activity then seeds the activity component and is read by
   * its children, for example for login error messages.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here at once with a NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SevenApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the root, retained and activity components so that the fragment component can reach
   * the singletons and the activity-level repositories.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Rejects null at once; build then checks that a fragment was supplied at all.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SevenApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each build makes a new FragmentCImpl, so every fragment gets its own presenters and
      // repositories.
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Needs a View and carries all three ancestors, although the resulting component binds nothing.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Rejects null at once; build throws IllegalStateException if no view was set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SevenApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component used for injecting custom views; it needs the View because the
   * view-interface factories read it.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null at once; build throws IllegalStateException if no view was set.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SevenApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs a SavedStateHandle and is handed over inside the view-model factory that ActivityCImpl
   * returns.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects null at once; build throws IllegalStateException if no handle was set.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public SevenApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Holds a single ActivityRetainedLifecycle for its lifetime and starts activity components that
   * share it.
   */
  private static final class ActivityRetainedCImpl extends SevenApplication_HiltComponents.ActivityRetainedC {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Raw Provider type, so getActivityRetainedLifecycle has to cast the result.
     */
    private Provider lifecycleProvider;

    private ActivityRetainedCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Memoized, so repeated calls to getActivityRetainedLifecycle return the same lifecycle
      // object.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<Object>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because id 0 is the only branch and it yields ActivityRetainedLifecycle.
      return ((ActivityRetainedLifecycle) lifecycleProvider.get());
    }

    @SuppressWarnings("unchecked")
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final int id;

      SwitchingProvider(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Only id 0 is valid here; any other id throws AssertionError.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Binds nothing and keeps none of its constructor arguments, so injecting through it supplies no
   * dependencies.
   */
  private static final class ViewWithFragmentCImpl extends SevenApplication_HiltComponents.ViewWithFragmentC {
    private ViewWithFragmentCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
    }
  }

  /**
   * One instance per fragment build. Each private method below creates a new object on every call,
   * except reads of the shared singleton providers and of the static module factories.
   */
  private static final class FragmentCImpl extends SevenApplication_HiltComponents.FragmentC {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Same object as this, passed to the view-with-fragment builder as its parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * The seed fragment; the module factories below receive it to obtain the view interface that
     * each presenter drives.
     */
    private final Fragment fragment;

    private FragmentCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;

    }

    private LoginFragment loginFragment() {
      // Called by both loginPresenter and loginPermissionPresenter; each call passes the same
      // fragment to the module factory.
      return LoginProviderModule_ProvideLoginFragmentFactory.provideLoginFragment(fragment);
    }

    private LoginErrorMessages loginErrorMessages() {
      // Reads the activity from the parent component directly, so messages are built from the
      // Activity and not from the application context.
      return new LoginErrorMessages(activityCImpl.activity);
    }

    private LoginPresenter loginPresenter() {
      // Combines the fragment view, a fresh authentication store and error messages; this store is
      // not the one injected into the fragment's own field.
      return new LoginPresenter(loginFragment(), singletonC.sevenTasksAuthenticationStore(), loginErrorMessages());
    }

    private TaskManagementSettingsRepository taskManagementSettingsRepository() {
      // New per call and backed by the shared API client; each permission use case below gets its
      // own repository.
      return new TaskManagementSettingsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.zaldaRixApiClientProvider.get());
    }

    private CheckTaskPermissionUseCase checkTaskPermissionUseCase() {
      return new CheckTaskPermissionUseCase(taskManagementSettingsRepository());
    }

    private CheckLoginPermissionUseCase checkLoginPermissionUseCase() {
      // Builds a new CheckTaskPermissionUseCase and a new session local source, separate from the
      // ones inside TaskSession.
      return new CheckLoginPermissionUseCase(checkTaskPermissionUseCase(), singletonC.taskSessionLocalSource());
    }

    private LoginPermissionPresenter loginPermissionPresenter() {
      return new LoginPermissionPresenter(checkLoginPermissionUseCase(), loginFragment());
    }

    private CompanyPickerFragment companyPickerFragment() {
      return LoginProviderModule_ProvideCompanyPickerFragmentFactory.provideCompanyPickerFragment(fragment);
    }

    private CheckCompanyPermissionUseCase checkCompanyPermissionUseCase() {
      return new CheckCompanyPermissionUseCase(checkTaskPermissionUseCase());
    }

    private CompanyPickerPresenter companyPickerPresenter() {
      // Its permission check wraps a different CheckTaskPermissionUseCase from the one the login
      // flow uses.
      return new CompanyPickerPresenter(companyPickerFragment(), checkCompanyPermissionUseCase());
    }

    private LocationPickerFragment locationPickerFragment() {
      return LoginProviderModule_ProvideLocationPickerFragmentFactory.provideLocationPickerFragment(fragment);
    }

    private LocationPickerPresenter locationPickerPresenter() {
      return new LocationPickerPresenter(locationPickerFragment());
    }

    private PunchPadFragment punchPadFragment() {
      return LoginProviderModule_ProvidePunchPadFragmentFactory.providePunchPadFragment(fragment);
    }

    private GetPermissionForUser getPermissionForUser() {
      // Goes through the activity component for the repository, which makes a new
      // PermissionRepository and PermissionRemoteSource on each call.
      return new GetPermissionForUser(activityCImpl.permissionRepository());
    }

    private PunchPadPresenter punchPadPresenter() {
      // Pairs the punch pad view with the shared session and a fresh permission lookup.
      return new PunchPadPresenter(punchPadFragment(), singletonC.taskSessionProvider.get(), getPermissionForUser());
    }

    private IMorePageView iMorePageView() {
      return FragmentProvideModule_ProvideMorePageViewFactory.provideMorePageView(fragment);
    }

    private MorePagePresenter morePagePresenter() {
      // The presenter reads the shared session, so it sees the same state as the fragment's
      // injected session field.
      return new MorePagePresenter(iMorePageView(), singletonC.taskSessionProvider.get());
    }

    private ITagUserForTaskView iTagUserForTaskView() {
      return FragmentProvideModule_ProvideTagUserForTaskViewFactory.provideTagUserForTaskView(fragment);
    }

    private TagRemoteSource tagRemoteSource() {
      // Built with the shared API client and session.
      return new TagRemoteSource(singletonC.zaldaRixApiClientProvider.get(), singletonC.taskSessionProvider.get());
    }

    private TagRepo tagRepo() {
      // Each repository wraps its own remote source; callers that need a repo more than once end
      // up with separate instances.
      return new TagRepo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), tagRemoteSource());
    }

    private RemoveTagForTask removeTagForTask() {
      return new RemoveTagForTask(tagRepo());
    }

    private TagUserForTask tagUserForTask() {
      return new TagUserForTask(tagRepo(), removeTagForTask());
    }

    private LdrDataMapper ldrDataMapper() {
      // Builds three new sub-mappers each time; shiftDataMapper is its only caller in this
      // component.
      return new LdrDataMapper(new LocationDataMapper(), new DepartmentDataMapper(), new RoleDataMapper());
    }

    private ShiftDataMapper shiftDataMapper() {
      return new ShiftDataMapper(ldrDataMapper(), new ContactDataMapper());
    }

    private ShiftRemoteSource shiftRemoteSource() {
      // Takes its crash logger from ActivityProvideModule's static factory and a fresh shift
      // mapper chain.
      return new ShiftRemoteSource(singletonC.zaldaRixApiClientProvider.get(), shiftDataMapper(), ActivityProvideModule_ProvideCrashLoggerFactory.provideCrashLogger());
    }

    private ShiftRepo shiftRepo() {
      return new ShiftRepo(shiftRemoteSource());
    }

    private TaskDataMapper taskDataMapper() {
      // Mixes the shared session with the static module login cache and a new unit mapper.
      return new TaskDataMapper(singletonC.taskSessionProvider.get(), AppProvideModule_ProvideLoginCacheFactory.provideLoginCache(), new TaskUnitDataMapper());
    }

    private TaskListAssignmentDataMapper taskListAssignmentDataMapper() {
      return new TaskListAssignmentDataMapper(singletonC.taskSessionProvider.get(), AppProvideModule_ProvideLoginCacheFactory.provideLoginCache());
    }

    private TaskListLocationDataMapper taskListLocationDataMapper() {
      return new TaskListLocationDataMapper(AppProvideModule_ProvideLoginCacheFactory.provideLoginCache());
    }

    private TaskListDataMapper taskListDataMapper() {
      // Builds all three sub-mappers anew, so every repository that calls this owns a separate
      // mapper tree.
      return new TaskListDataMapper(taskDataMapper(), taskListAssignmentDataMapper(), taskListLocationDataMapper());
    }

    private TaskRepo taskRepo() {
      // The API client here comes from ActivityProvideModule and not from
      // zaldaRixApiClientProvider. Only the cache and session are the shared singletons.
      return new TaskRepo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient(), singletonC.taskListCacheProvider.get(), taskListDataMapper(), singletonC.taskSessionProvider.get());
    }

    private FetchScheduledUsersToTag fetchScheduledUsersToTag() {
      // Builds its own TaskRepo, which still shares the task-list cache and session with every
      // other repository.
      return new FetchScheduledUsersToTag(singletonC.taskSessionProvider.get(), shiftRepo(), taskRepo());
    }

    private TagUserForTaskPresenter tagUserForTaskPresenter() {
      // Worked count: tagUserForTask makes one TagRepo and calls removeTagForTask for a second,
      // and the next argument calls removeTagForTask again for a third. One presenter therefore
      // holds three TagRepo objects and two RemoveTagForTask objects that share no state of their
      // own.
      return new TagUserForTaskPresenter(iTagUserForTaskView(), tagUserForTask(), removeTagForTask(), fetchScheduledUsersToTag());
    }

    private TagUserItemViewMapper tagUserItemViewMapper() {
      return new TagUserItemViewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private TagUserShiftsViewMapper tagUserShiftsViewMapper() {
      // Gets its own item mapper; both are built from the application context.
      return new TagUserShiftsViewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), tagUserItemViewMapper());
    }

    private ITaskDetailsMainView iTaskDetailsMainView() {
      // The fragment passed to the module factory yields the main task-details view this presenter
      // drives.
      return FragmentProvideModule_ProvideTaskDetailsMainViewFactory.provideTaskDetailsMainView(fragment);
    }

    private TaskActionRepo taskActionRepo() {
      // Like the other task repositories, it reads from ActivityProvideModule's API client, the
      // shared task-list cache and the shared session, with its own list mapper.
      return new TaskActionRepo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient(), singletonC.taskListCacheProvider.get(), taskListDataMapper(), singletonC.taskSessionProvider.get());
    }

    private AttachmentMetadataSource attachmentMetadataSource() {
      // Uses the module API client and a new remote mapper; one source is made for each attachment
      // repository.
      return new AttachmentMetadataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient(), new AttachmentMetadataRemoteMapper());
    }

    private AttachmentRepo attachmentRepo() {
      return new AttachmentRepo(attachmentMetadataSource(), singletonC.taskSessionProvider.get());
    }

    private AttachmentDataSource attachmentDataSource() {
      // Also uses ActivityProvideModule's client, not the memoized application client.
      return new AttachmentDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient());
    }

    private AttachmentDataRepo attachmentDataRepo() {
      return new AttachmentDataRepo(attachmentDataSource(), singletonC.taskSessionProvider.get());
    }

    private UploadTaskCompletionPhoto uploadTaskCompletionPhoto() {
      // Combines a metadata repository and a data repository, each with its own source and both
      // reading the shared session.
      return new UploadTaskCompletionPhoto(attachmentRepo(), attachmentDataRepo());
    }

    private LogClickedActionTaskAnalytics logClickedActionTaskAnalytics() {
      // The analytics client comes from ActivityProvideModule's static factory, not from
      // analyticsProvider, and both mappers are new.
      return new LogClickedActionTaskAnalytics(ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient(), new ToTaskActionMapper(), new ToTaskCompletionTypeMapper());
    }

    private TaskDetailsMainPresenter taskDetailsMainPresenter() {
      // Its task and action repositories are separate objects but share one cache, so an action
      // that updates the cache is visible to the task repository.
      return new TaskDetailsMainPresenter(iTaskDetailsMainView(), taskRepo(), taskActionRepo(), uploadTaskCompletionPhoto(), logClickedActionTaskAnalytics());
    }

    private ITaskDetailsRenderView iTaskDetailsRenderView() {
      return FragmentProvideModule_ProvideTaskDetailsRenderViewFactory.provideTaskDetailsRenderView(fragment);
    }

    private IsTaskTaggable isTaskTaggable() {
      return new IsTaskTaggable(singletonC.taskSessionProvider.get());
    }

    private TaskDetailsRenderPresenter taskDetailsRenderPresenter() {
      // Gives the render presenter and the taggability check the same shared session.
      return new TaskDetailsRenderPresenter(iTaskDetailsRenderView(), singletonC.taskSessionProvider.get(), isTaskTaggable());
    }

    private LogViewedActionTaskModalAnalytics logViewedActionTaskModalAnalytics() {
      // Built the same way as the clicked-action logger, with its own mapper instances.
      return new LogViewedActionTaskModalAnalytics(ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient(), new ToTaskActionMapper(), new ToTaskCompletionTypeMapper());
    }

    private UnitLocalizations unitLocalizations() {
      return new UnitLocalizations(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private UnitViewMapper unitViewMapper() {
      // Localizations are built from the application context, not the activity, so they follow the
      // app's resources.
      return new UnitViewMapper(unitLocalizations());
    }

    private TaskTypeUnitViewMapper taskTypeUnitViewMapper() {
      return new TaskTypeUnitViewMapper(unitViewMapper());
    }

    private TaskListSingleRepo taskListSingleRepo() {
      // Builds a location mapper twice, once inside taskListDataMapper and once as its own
      // argument, so the two are different objects.
      return new TaskListSingleRepo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient(), singletonC.taskListCacheProvider.get(), taskListDataMapper(), singletonC.taskSessionProvider.get(), taskListLocationDataMapper());
    }

    private LogClickedTagEmployeesAnalytics logClickedTagEmployeesAnalytics() {
      // Gets its own single-list repository, separate from the one the list presenter uses, though
      // both share the cache.
      return new LogClickedTagEmployeesAnalytics(ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient(), new ToListTypeMapper(), taskListSingleRepo());
    }

    private ITaskListMainView iTaskListMainView() {
      return FragmentProvideModule_ProvideTaskListMainViewFactory.provideTaskListMainView(fragment);
    }

    private TaskListMainPresenter taskListMainPresenter() {
      // Combines the list view, a single-list repository, an action repository and the photo
      // upload flow, all with separate mapper trees.
      return new TaskListMainPresenter(iTaskListMainView(), taskListSingleRepo(), taskActionRepo(), uploadTaskCompletionPhoto());
    }

    private ITaskListRenderView iTaskListRenderView() {
      return FragmentProvideModule_ProvideTaskListRenderViewFactory.provideTaskListRenderView(fragment);
    }

    private TaskListDueDateStringViewMapper taskListDueDateStringViewMapper() {
      // The due-date mapper reads the shared session; the view component builds its own copy of
      // this mapper.
      return new TaskListDueDateStringViewMapper(singletonC.taskSessionProvider.get());
    }

    private TaskListRenderPresenter taskListRenderPresenter() {
      return new TaskListRenderPresenter(iTaskListRenderView(), singletonC.taskSessionProvider.get(), taskListDueDateStringViewMapper());
    }

    private TaskListLdrAssignmentsStringViewMapper taskListLdrAssignmentsStringViewMapper() {
      // Needs both the shared session and the application context.
      return new TaskListLdrAssignmentsStringViewMapper(singletonC.taskSessionProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private ITaskListOverviewView iTaskListOverviewView() {
      return FragmentProvideModule_ProvideTaskListOverviewViewFactory.provideTaskListOverviewView(fragment);
    }

    private TaskListCollectionRepo taskListCollectionRepo() {
      // The collection repository also writes into the shared task-list cache.
      return new TaskListCollectionRepo(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), ActivityProvideModule_ProvideApiClientFactory.provideApiClient(), singletonC.taskListCacheProvider.get(), taskListDataMapper(), singletonC.taskSessionProvider.get());
    }

    private ToListStatusMapper toListStatusMapper() {
      return new ToListStatusMapper(singletonC.taskSessionProvider.get());
    }

    private LogClickedViewTaskListAnalytics logClickedViewTaskListAnalytics() {
      // The status mapper reads the shared session when it maps.
      return new LogClickedViewTaskListAnalytics(ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient(), new ToListTypeMapper(), toListStatusMapper());
    }

    private TaskListOverviewPresenter taskListOverviewPresenter() {
      // Takes a new device clock gateway and the task configuration from ActivityProvideModule.
      return new TaskListOverviewPresenter(iTaskListOverviewView(), singletonC.taskSessionProvider.get(), taskListCollectionRepo(), new DeviceCurrentTimeGateway(), ActivityProvideModule_ProvideTaskConfigurationFactory.provideTaskConfiguration(), logClickedViewTaskListAnalytics());
    }

    private TaskListItemsViewMapper taskListItemsViewMapper() {
      // Built from the application context and injected straight into the overview fragment.
      return new TaskListItemsViewMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectCompanyPickerFragment(CompanyPickerFragment companyPickerFragment) {
      injectCompanyPickerFragment2(companyPickerFragment);
    }

    @Override
    public void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment) {
      injectLocationPickerFragment2(locationPickerFragment);
    }

    @Override
    public void injectPunchPadFragment(PunchPadFragment punchPadFragment) {
      injectPunchPadFragment2(punchPadFragment);
    }

    @Override
    public void injectImageViewFragment(ImageViewFragment imageViewFragment) {
      injectImageViewFragment2(imageViewFragment);
    }

    @Override
    public void injectLocationSwitcherFragment(LocationSwitcherFragment locationSwitcherFragment) {
      injectLocationSwitcherFragment2(locationSwitcherFragment);
    }

    @Override
    public void injectMorePageFragment(MorePageFragment morePageFragment) {
      injectMorePageFragment2(morePageFragment);
    }

    @Override
    public void injectTagUserForTaskBottomSheet(TagUserForTaskBottomSheet tagUserForTaskBottomSheet) {
      injectTagUserForTaskBottomSheet2(tagUserForTaskBottomSheet);
    }

    @Override
    public void injectTagUserForTaskDialog(TagUserForTaskDialog tagUserForTaskDialog) {
      injectTagUserForTaskDialog2(tagUserForTaskDialog);
    }

    @Override
    public void injectTaskDetailsFragment(TaskDetailsFragment taskDetailsFragment) {
      injectTaskDetailsFragment2(taskDetailsFragment);
    }

    @Override
    public void injectTaskListFragment(TaskListFragment taskListFragment) {
      injectTaskListFragment2(taskListFragment);
    }

    @Override
    public void injectTaskListOverviewFragment(TaskListOverviewFragment taskListOverviewFragment) {
      injectTaskListOverviewFragment2(taskListOverviewFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Order matters only for which objects are built first: loginPresenter and
     * loginPermissionPresenter each pass the fragment through the module factory, and the
     * presenter's authentication store differs from the store set on the fragment two lines later.
     */
    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
      LoginFragment_MembersInjector.injectLoginPermissionPresenter(instance, loginPermissionPresenter());
      LoginFragment_MembersInjector.injectSevenTasksAuthStore(instance, singletonC.sevenTasksAuthenticationStore());
      LoginFragment_MembersInjector.injectApiClient(instance, singletonC.zaldaRixApiClientProvider.get());
      LoginFragment_MembersInjector.injectOAuthClient(instance, singletonC.zaldaRixOAuthClientProvider.get());
      LoginFragment_MembersInjector.injectAccessTokenGateway(instance, singletonC.accessTokenGateway());
      LoginFragment_MembersInjector.injectLoginCache(instance, singletonC.loginCacheProvider.get());
      LoginFragment_MembersInjector.injectTaskSession(instance, singletonC.taskSessionProvider.get());
      // A new protected-values object is made for every injection.
      LoginFragment_MembersInjector.injectProtectedValues(instance, new AppProtectedValuesImpl());
      return instance;
    }

    private CompanyPickerFragment injectCompanyPickerFragment2(CompanyPickerFragment instance) {
      // This fragment receives the shared login cache, unlike the overview and more-page
      // fragments.
      CompanyPickerFragment_MembersInjector.injectAuthStore(instance, singletonC.sevenTasksAuthenticationStore());
      CompanyPickerFragment_MembersInjector.injectLoginCache(instance, singletonC.loginCacheProvider.get());
      CompanyPickerFragment_MembersInjector.injectPickerPresenter(instance, companyPickerPresenter());
      CompanyPickerFragment_MembersInjector.injectTaskSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    private LocationPickerFragment injectLocationPickerFragment2(LocationPickerFragment instance) {
      // The location presenter has no dependencies beyond the view obtained from the fragment.
      LocationPickerFragment_MembersInjector.injectPickerPresenter(instance, locationPickerPresenter());
      LocationPickerFragment_MembersInjector.injectLoginCache(instance, singletonC.loginCacheProvider.get());
      LocationPickerFragment_MembersInjector.injectTaskSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    private PunchPadFragment injectPunchPadFragment2(PunchPadFragment instance) {
      // The presenter's permission lookup makes its own repository through the activity component.
      PunchPadFragment_MembersInjector.injectPresenter(instance, punchPadPresenter());
      PunchPadFragment_MembersInjector.injectApiClient(instance, singletonC.zaldaRixApiClientProvider.get());
      PunchPadFragment_MembersInjector.injectTaskSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    private ImageViewFragment injectImageViewFragment2(ImageViewFragment instance) {
      // This store comes from ActivityProvideModule's static factory, not from
      // sevenTasksAuthenticationStore as the login fragments use.
      ImageViewFragment_MembersInjector.injectAuthenticationStore(instance, ActivityProvideModule_ProvideAuthenticationStoreFactory.provideAuthenticationStore());
      return instance;
    }

    private LocationSwitcherFragment injectLocationSwitcherFragment2(LocationSwitcherFragment instance) {
      // Only the shared session is injected.
      LocationSwitcherFragment_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    /**
     * The presenter and the fragment both hold the shared session; the login cache comes from the
     * static module factory.
     */
    private MorePageFragment injectMorePageFragment2(MorePageFragment instance) {
      MorePageFragment_MembersInjector.injectPresenter(instance, morePagePresenter());
      MorePageFragment_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      MorePageFragment_MembersInjector.injectLoginCache(instance, AppProvideModule_ProvideLoginCacheFactory.provideLoginCache());
      return instance;
    }

    private TagUserForTaskBottomSheet injectTagUserForTaskBottomSheet2(
        TagUserForTaskBottomSheet instance) {
      // The analytics client comes from ActivityProvideModule, not from the memoized
      // analyticsProvider.
      TagUserForTaskBottomSheet_MembersInjector.injectPresenter(instance, tagUserForTaskPresenter());
      TagUserForTaskBottomSheet_MembersInjector.injectTagUserShiftsViewMapper(instance, tagUserShiftsViewMapper());
      TagUserForTaskBottomSheet_MembersInjector.injectAnalytics(instance, ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient());
      return instance;
    }

    private TagUserForTaskDialog injectTagUserForTaskDialog2(TagUserForTaskDialog instance) {
      // Wired the same way as the bottom sheet but through the dialog's own member injector, so
      // each gets a separate presenter and repository set.
      TagUserForTaskDialog_MembersInjector.injectPresenter(instance, tagUserForTaskPresenter());
      TagUserForTaskDialog_MembersInjector.injectTagUserShiftsViewMapper(instance, tagUserShiftsViewMapper());
      TagUserForTaskDialog_MembersInjector.injectAnalytics(instance, ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient());
      return instance;
    }

    /**
     * Builds the largest subgraph here: the main presenter alone creates two task repositories,
     * two attachment sources and an analytics logger, and the tag-employees logger adds another
     * single-list repository.
     */
    private TaskDetailsFragment injectTaskDetailsFragment2(TaskDetailsFragment instance) {
      TaskDetailsFragment_MembersInjector.injectPresenter(instance, taskDetailsMainPresenter());
      TaskDetailsFragment_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      TaskDetailsFragment_MembersInjector.injectRenderPresenter(instance, taskDetailsRenderPresenter());
      TaskDetailsFragment_MembersInjector.injectLogViewedActionTaskModalAnalytics(instance, logViewedActionTaskModalAnalytics());
      TaskDetailsFragment_MembersInjector.injectTaskTypeUnitViewMapper(instance, taskTypeUnitViewMapper());
      TaskDetailsFragment_MembersInjector.injectLogClickedTagEmployeesAnalytics(instance, logClickedTagEmployeesAnalytics());
      return instance;
    }

    /**
     * The fragment gets two separate action-analytics loggers and its own single-list repository
     * inside the tag analytics, apart from the presenter's.
     */
    private TaskListFragment injectTaskListFragment2(TaskListFragment instance) {
      TaskListFragment_MembersInjector.injectPresenter(instance, taskListMainPresenter());
      TaskListFragment_MembersInjector.injectRenderPresenter(instance, taskListRenderPresenter());
      TaskListFragment_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      TaskListFragment_MembersInjector.injectAnalytics(instance, ActivityProvideModule_ProvideTaskAnalyticsClientFactory.provideTaskAnalyticsClient());
      TaskListFragment_MembersInjector.injectTaskListLdrAssignmentsStringViewMapper(instance, taskListLdrAssignmentsStringViewMapper());
      TaskListFragment_MembersInjector.injectLogViewedActionTaskModalAnalytics(instance, logViewedActionTaskModalAnalytics());
      TaskListFragment_MembersInjector.injectLogClickedActionTaskModalAnalytics(instance, logClickedActionTaskAnalytics());
      TaskListFragment_MembersInjector.injectIsTaskTaggable(instance, isTaskTaggable());
      TaskListFragment_MembersInjector.injectLogClickedTagEmployeesAnalytics(instance, logClickedTagEmployeesAnalytics());
      return instance;
    }

    private TaskListOverviewFragment injectTaskListOverviewFragment2(
        TaskListOverviewFragment instance) {
      TaskListOverviewFragment_MembersInjector.injectPresenter(instance, taskListOverviewPresenter());
      TaskListOverviewFragment_MembersInjector.injectLoginCache(instance, AppProvideModule_ProvideLoginCacheFactory.provideLoginCache());
      TaskListOverviewFragment_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      TaskListOverviewFragment_MembersInjector.injectTaskListItemsViewMapper(instance, taskListItemsViewMapper());
      return instance;
    }
  }

  /**
   * One instance per view build; it binds the presenters for the custom views that take part in
   * the task list and details screens.
   */
  private static final class ViewCImpl extends SevenApplication_HiltComponents.ViewC {
    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    /**
     * The seed view; each view-interface factory below receives it, so presenters are tied to the
     * view that is being injected.
     */
    private final View view;

    /**
     * Keeps only the root component and the view; the retained and activity components are
     * accepted but not stored.
     */
    private ViewCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.view = viewParam;


    }

    private ITaskActivityEntryView iTaskActivityEntryView() {
      return ViewProvideModule_ProvideTaskActivityEntryViewFactory.provideTaskActivityEntryView(view);
    }

    private TaskActivityEntryPresenter taskActivityEntryPresenter() {
      return new TaskActivityEntryPresenter(iTaskActivityEntryView(), singletonC.taskSessionProvider.get());
    }

    private UnitValueLocalizations unitValueLocalizations() {
      // Each localization helper is built from the application context on every call.
      return new UnitValueLocalizations(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private UnitValueViewMapper unitValueViewMapper() {
      return new UnitValueViewMapper(unitValueLocalizations());
    }

    private UnitLocalizations unitLocalizations() {
      return new UnitLocalizations(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private UnitViewMapper unitViewMapper() {
      return new UnitViewMapper(unitLocalizations());
    }

    private TaskTypeLabels taskTypeLabels() {
      // A new label set each time, read by the type-label mapper below.
      return new TaskTypeLabels(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    private TaskTypeLabelViewMapper taskTypeLabelViewMapper() {
      // Builds three new localization objects per call, and the type-label mapper is built once
      // for each view that asks for it.
      return new TaskTypeLabelViewMapper(unitValueViewMapper(), unitViewMapper(), taskTypeLabels());
    }

    private ITaskActivityView iTaskActivityView() {
      return ViewProvideModule_ProvideTaskActivityViewFactory.provideTaskActivityView(view);
    }

    private TaskActivityPresenter taskActivityPresenter() {
      return new TaskActivityPresenter(iTaskActivityView());
    }

    private ITaskDescriptionView iTaskDescriptionView() {
      // Called once for each of the two description presenters, with the same view each time.
      return ViewProvideModule_ProvideTaskDescriptionViewFactory.provideTaskDescriptionView(view);
    }

    private TaskDescriptionPresenter taskDescriptionPresenter() {
      return new TaskDescriptionPresenter(iTaskDescriptionView());
    }

    private TaskDescriptionLinesPresenter taskDescriptionLinesPresenter() {
      // A second presenter over the same description view, injected next to
      // taskDescriptionPresenter.
      return new TaskDescriptionLinesPresenter(iTaskDescriptionView());
    }

    private ITaskDetailsActionButtonView iTaskDetailsActionButtonView() {
      return ViewProvideModule_ProvideTaskDetailsActionButtonFactory.provideTaskDetailsActionButton(view);
    }

    private TaskDetailsActionButtonPresenter taskDetailsActionButtonPresenter() {
      return new TaskDetailsActionButtonPresenter(iTaskDetailsActionButtonView());
    }

    private ITaskItemInputBoxView iTaskItemInputBoxView() {
      return ViewProvideModule_ProvideTaskItemInputBoxFactory.provideTaskItemInputBox(view);
    }

    private TaskItemInputBoxPresenter taskItemInputBoxPresenter() {
      return new TaskItemInputBoxPresenter(iTaskItemInputBoxView());
    }

    private ITaskListItemView iTaskListItemView() {
      return ViewProvideModule_ProvideTaskListItemViewFactory.provideTaskListItemView(view);
    }

    private TaskListDueDateStringViewMapper taskListDueDateStringViewMapper() {
      // Same construction as the fragment-level mapper, but this is a separate method and a
      // separate instance.
      return new TaskListDueDateStringViewMapper(singletonC.taskSessionProvider.get());
    }

    private TaskListItemPresenter taskListItemPresenter() {
      // Shares the session with the due-date mapper it builds, so both read the same state.
      return new TaskListItemPresenter(iTaskListItemView(), singletonC.taskSessionProvider.get(), taskListDueDateStringViewMapper());
    }

    private IInactivityTimerView iInactivityTimerView() {
      return ViewProvideModule_ProvideInactivityTimerViewFactory.provideInactivityTimerView(view);
    }

    private InactivityTimerPresenter inactivityTimerPresenter() {
      // The timer presenter depends only on the view interface.
      return new InactivityTimerPresenter(iInactivityTimerView());
    }

    @Override
    public void injectTaskActivityEntryView(TaskActivityEntryView taskActivityEntryView) {
      injectTaskActivityEntryView2(taskActivityEntryView);
    }

    @Override
    public void injectTaskActivityView(TaskActivityView taskActivityView) {
      injectTaskActivityView2(taskActivityView);
    }

    @Override
    public void injectTaskDescriptionView(TaskDescriptionView taskDescriptionView) {
      injectTaskDescriptionView2(taskDescriptionView);
    }

    @Override
    public void injectTaskDetailsActionButton(TaskDetailsActionButton taskDetailsActionButton) {
      injectTaskDetailsActionButton2(taskDetailsActionButton);
    }

    @Override
    public void injectTaskItemInputBox(TaskItemInputBox taskItemInputBox) {
      injectTaskItemInputBox2(taskItemInputBox);
    }

    @Override
    public void injectTaskListItemView(TaskListItemView taskListItemView) {
      injectTaskListItemView2(taskListItemView);
    }

    @Override
    public void injectInactivityTimerView(InactivityTimerView inactivityTimerView) {
      injectInactivityTimerView2(inactivityTimerView);
    }

    private TaskActivityEntryView injectTaskActivityEntryView2(TaskActivityEntryView instance) {
      // The authentication store comes from ActivityProvideModule's static factory, as it does for
      // the input box.
      TaskActivityEntryView_MembersInjector.injectPresenter(instance, taskActivityEntryPresenter());
      TaskActivityEntryView_MembersInjector.injectAuthStore(instance, ActivityProvideModule_ProvideAuthenticationStoreFactory.provideAuthenticationStore());
      TaskActivityEntryView_MembersInjector.injectTaskTypeLabelViewMapper(instance, taskTypeLabelViewMapper());
      return instance;
    }

    private TaskActivityView injectTaskActivityView2(TaskActivityView instance) {
      TaskActivityView_MembersInjector.injectPresenter(instance, taskActivityPresenter());
      return instance;
    }

    private TaskDescriptionView injectTaskDescriptionView2(TaskDescriptionView instance) {
      // The two presenters are distinct objects but drive the same description view.
      TaskDescriptionView_MembersInjector.injectDescriptionPresenter(instance, taskDescriptionPresenter());
      TaskDescriptionView_MembersInjector.injectDescriptionLinesPresenter(instance, taskDescriptionLinesPresenter());
      return instance;
    }

    private TaskDetailsActionButton injectTaskDetailsActionButton2(
        TaskDetailsActionButton instance) {
      // The button presenter and its type-label mapper are both built at injection time.
      TaskDetailsActionButton_MembersInjector.injectPresenter(instance, taskDetailsActionButtonPresenter());
      TaskDetailsActionButton_MembersInjector.injectTaskTypeLabelViewMapper(instance, taskTypeLabelViewMapper());
      return instance;
    }

    private TaskItemInputBox injectTaskItemInputBox2(TaskItemInputBox instance) {
      TaskItemInputBox_MembersInjector.injectPresenter(instance, taskItemInputBoxPresenter());
      // Uses ActivityProvideModule's authentication store, not the root component's store.
      TaskItemInputBox_MembersInjector.injectAuthStore(instance, ActivityProvideModule_ProvideAuthenticationStoreFactory.provideAuthenticationStore());
      TaskItemInputBox_MembersInjector.injectTaskTypeLabelViewMapper(instance, taskTypeLabelViewMapper());
      return instance;
    }

    private TaskListItemView injectTaskListItemView2(TaskListItemView instance) {
      // The item presenter and the view's session field point to the same shared session.
      TaskListItemView_MembersInjector.injectPresenter(instance, taskListItemPresenter());
      TaskListItemView_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    private InactivityTimerView injectInactivityTimerView2(InactivityTimerView instance) {
      // Only the presenter is injected.
      InactivityTimerView_MembersInjector.injectPresenter(instance, inactivityTimerPresenter());
      return instance;
    }
  }

  /**
   * One instance per activity build. It holds the activity as its seed and hands out the fragment,
   * view and view-model builders for that activity.
   */
  private static final class ActivityCImpl extends SevenApplication_HiltComponents.ActivityC {
    /**
     * Same object as this, passed to fragment and view builders as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private final DaggerSevenApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The seed activity, read here and by FragmentCImpl for the login error messages.
     */
    private final Activity activity;

    private ActivityCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    private ITasksMainView iTasksMainView() {
      // Obtains the main view interface from the activity through the module factory.
      return ActivityProvideModule_ProvideMainActivityFactory.provideMainActivity(activity);
    }

    private TasksMainPresenter tasksMainPresenter() {
      // Combines the main view, the task configuration and the shared session.
      return new TasksMainPresenter(iTasksMainView(), ActivityProvideModule_ProvideTaskConfigurationFactory.provideTaskConfiguration(), singletonC.taskSessionProvider.get());
    }

    private PermissionRemoteSource permissionRemoteSource() {
      // Uses the memoized application API client.
      return new PermissionRemoteSource(singletonC.zaldaRixApiClientProvider.get());
    }

    private PermissionRepository permissionRepository() {
      // Fresh on each call; FragmentCImpl builds one for every permission lookup.
      return new PermissionRepository(permissionRemoteSource());
    }

    @Override
    public void injectSevenTasksLinkAccountActivity(
        SevenTasksLinkAccountActivity sevenTasksLinkAccountActivity) {
      injectSevenTasksLinkAccountActivity2(sevenTasksLinkAccountActivity);
    }

    @Override
    public void injectTasksMainActivity(TasksMainActivity tasksMainActivity) {
      injectTasksMainActivity2(tasksMainActivity);
    }

    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Passes an empty set of view-model keys and a new view-model builder on each call, so this
      // graph supplies no injected view models.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), Collections.<String>emptySet(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private SevenTasksLinkAccountActivity injectSevenTasksLinkAccountActivity2(
        SevenTasksLinkAccountActivity instance) {
      // Only the shared API client is injected.
      SevenTasksLinkAccountActivity_MembersInjector.injectApiClient(instance, singletonC.zaldaRixApiClientProvider.get());
      return instance;
    }

    private TasksMainActivity injectTasksMainActivity2(TasksMainActivity instance) {
      // The presenter and the activity share the session, and the activity also gets the one
      // task-list cache that all task repositories write into.
      TasksMainActivity_MembersInjector.injectPresenter(instance, tasksMainPresenter());
      TasksMainActivity_MembersInjector.injectTaskListCache(instance, singletonC.taskListCacheProvider.get());
      TasksMainActivity_MembersInjector.injectSession(instance, singletonC.taskSessionProvider.get());
      return instance;
    }

    /**
     * Has an empty body, so this activity receives no dependencies from this graph.
     */
    @Override
    public void injectTasksAuthActivity(TasksAuthActivity tasksAuthActivity) {
    }
  }

  /**
   * Binds nothing and keeps none of its constructor arguments.
   */
  private static final class ViewModelCImpl extends SevenApplication_HiltComponents.ViewModelC {
    private ViewModelCImpl(DaggerSevenApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return Collections.<String, javax.inject.Provider<ViewModel>>emptyMap();
    }
  }
}

package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.tables.AllClientsLockRequest;
import com.rennovex.managerappsdk.tables.AllClientsLockResponse;
import com.rennovex.managerappsdk.tables.AllClientsScreenRequest;
import com.rennovex.managerappsdk.tables.AllClientsScreenResponse;
import com.rennovex.managerappsdk.tables.AllClientsWorkOutRequest;
import com.rennovex.managerappsdk.tables.AllClientsWorkOutResponse;
import com.rennovex.managerappsdk.tables.AuthorizeRequest;
import com.rennovex.managerappsdk.tables.AuthorizeResponse;
import com.rennovex.managerappsdk.tables.ClientThumbnail;
import com.rennovex.managerappsdk.tables.DeviceAction;
import com.rennovex.managerappsdk.tables.DeviceConnectRequest;
import com.rennovex.managerappsdk.tables.DeviceConnected;
import com.rennovex.managerappsdk.tables.DeviceDisconnected;
import com.rennovex.managerappsdk.tables.DeviceInfo;
import com.rennovex.managerappsdk.tables.DeviceInfoUpdate;
import com.rennovex.managerappsdk.tables.DeviceListRequest;
import com.rennovex.managerappsdk.tables.DeviceListResponse;
import com.rennovex.managerappsdk.tables.DirectMirrorRequest;
import com.rennovex.managerappsdk.tables.DisplayAction;
import com.rennovex.managerappsdk.tables.Heartbeat;
import com.rennovex.managerappsdk.tables.HeartbeatAck;
import com.rennovex.managerappsdk.tables.KickAllClientsRequest;
import com.rennovex.managerappsdk.tables.KickAllClientsResponse;
import com.rennovex.managerappsdk.tables.KickClientRequest;
import com.rennovex.managerappsdk.tables.KickClientResponse;
import com.rennovex.managerappsdk.tables.LockAction;
import com.rennovex.managerappsdk.tables.LockStatusRequest;
import com.rennovex.managerappsdk.tables.LockStatusResponse;
import com.rennovex.managerappsdk.tables.Message;
import com.rennovex.managerappsdk.tables.NamedValue;
import com.rennovex.managerappsdk.tables.PermitAction;
import com.rennovex.managerappsdk.tables.PermitStatusRequest;
import com.rennovex.managerappsdk.tables.PermitStatusResponse;
import com.rennovex.managerappsdk.tables.PreferenceItem;
import com.rennovex.managerappsdk.tables.ResultHeader;
import com.rennovex.managerappsdk.tables.RootLockState;
import com.rennovex.managerappsdk.tables.SettingChangeRequest;
import com.rennovex.managerappsdk.tables.SettingChangeResponse;
import com.rennovex.managerappsdk.tables.SettingInfoRequest;
import com.rennovex.managerappsdk.tables.SettingInfoResponse;
import com.rennovex.managerappsdk.tables.SettingInfoUpdate;
import com.rennovex.managerappsdk.tables.SharingAction;
import com.rennovex.managerappsdk.tables.SharingModeChange;
import com.rennovex.managerappsdk.tables.SystemInfoRequest;
import com.rennovex.managerappsdk.tables.SystemInfoResponse;
import com.rennovex.managerappsdk.tables.TeacherAction;
import com.rennovex.managerappsdk.tables.TeacherDeviceState;
import com.rennovex.managerappsdk.tables.TokenHeader;
import com.rennovex.managerappsdk.tables.VolumeResponse;
import com.rennovex.managerappsdk.tables.WorkOutStatusRequest;
import com.rennovex.managerappsdk.tables.WorkOutStatusResponse;
import com.rennovex.managerappsdk.models.AnDisplayInfo;
import com.rennovex.managerappsdk.models.ClientDevice;
import com.rennovex.managerappsdk.models.PreferenceItemInfo;
import com.rennovex.managerappsdk.models.SettingInfo;
import com.rennovex.managerappsdk.models.SystemInfo;

import com.google.flatbuffers.FlatBufferBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

@ChannelHandler.Sharable
public class ManagerConnectionHandler extends SimpleChannelInboundHandler<ByteBuf> {

    private IRemoteCallback mRemoteCallback;
    private IClassRoomRemoteCallback mClassRoomRemoteCallback;
    private IReceiveSettingListener mReceiveSettingListener;
    private IReceiveSystemInfoListener mReceiveSystemInfoListener;
    private IAuthorizeListener mHandshakeListener;
    private IMainActivityEvenListener mIMainActivityEvenListener;

    private String sessionToken;
    private int authCode;
    private ChannelHandlerContext channelContext;

    private int anDisplayHeartBeatLostNumber = 0;

    private boolean activeClosed = false;

    private boolean isMainActivityClose = false;

    int anDisplayRemoteLostNumber = 1;

    private void sendHeartbeat(ChannelHandlerContext context) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        Heartbeat.startHeartbeat(builder);
        int payload = Heartbeat.endHeartbeat(builder);

        TokenHeader.startTokenHeader(builder);
        int payloadO = TokenHeader.endTokenHeader(builder);

        Message.startMessage(builder);
        Message.addHeader(builder, payloadO);
        Message.addMessageType(builder, (byte) 1);
        Message.addContentType(builder, (byte) 1);
        Message.addContent(builder, payload);
        builder.finish(Message.endMessage(builder));

        ByteBuffer buffer = builder.dataBuffer();
        context.writeAndFlush(buffer);
    }

    private int buildPreferenceItem(PreferenceItemInfo preferenceItemInfo, FlatBufferBuilder builder) {
        int keyOffset = builder.createString(preferenceItemInfo.mKey);
        int valueOffset = builder.createString(preferenceItemInfo.mValue);
        int[] priority = new int[preferenceItemInfo.mEntriesList.size()];
        for (int i = 0; i < preferenceItemInfo.mEntriesList.size(); i++) {
            priority[i] = builder.createString(preferenceItemInfo.mEntriesList.get(i));
        }
        int entryOffset = PreferenceItem.createEntriesVector(builder, priority);
        PreferenceItem.startPreferenceItem(builder);
        PreferenceItem.addKey(builder, keyOffset);
        PreferenceItem.addValue(builder, valueOffset);
        PreferenceItem.addValueType(builder, preferenceItemInfo.mValueType);
        PreferenceItem.addPreferenceType(builder, preferenceItemInfo.mPreferenceType);
        PreferenceItem.addEntries(builder, entryOffset);
        return PreferenceItem.endPreferenceItem(builder);
    }

    private void writeMessage(FlatBufferBuilder builder, int payloadO, int payload, byte datumo) {
        Message.startMessage(builder);
        Message.addHeader(builder, payloadO);
        Message.addMessageType(builder, (byte) 1);
        Message.addContentType(builder, datumo);
        Message.addContent(builder, payload);
        builder.finish(Message.endMessage(builder));
        ByteBuffer buffer = builder.dataBuffer();
        writeBuffer(buffer);
    }

    private void handleHandshakePacket(ChannelHandlerContext context, Message packet) {
        if (isHandshakePacket(packet)) {
            if (packet.contentType() == 1) {
                packet.content(new Heartbeat());

                sendHandshakeReply(context);
            }

            return;
        }

        sendResult(context, mapResponseCode(packet.contentType()));
    }

    private boolean isHandshakePacket(Message packet) {
        return packet.contentType() == 1 || packet.contentType() == 3;
    }

    // Maps the content type of a request to the content type of its reply.
    private byte mapResponseCode(byte requestCode) {
        switch (requestCode) {
            case 1:
                return 2;
            case 3:
                return 4;
            case 5:
                return 6;
            case 7:
                return 7;
            case 9:
                return 10;
            case 11:
                return 11;
            case 16:
                return 16;
            case 18:
                return 18;
            case 20:
                return 20;
            case 23:
                return 23;
        }

        return 0;
    }

    private void sendResult(ChannelHandlerContext context, byte errorLevel) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        ResultHeader.startResultHeader(builder);
        ResultHeader.addStatus(builder, (byte) 3);
        int payload = ResultHeader.endResultHeader(builder);
        Message.startMessage(builder);
        Message.addHeader(builder, payload);
        Message.addMessageType(builder, (byte) 2);
        Message.addContentType(builder, errorLevel);
        builder.finish(Message.endMessage(builder));
        ByteBuffer buffer = builder.dataBuffer();
        context.writeAndFlush(buffer);
    }

    private void sendHandshakeReply(ChannelHandlerContext context) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        HeartbeatAck.startHeartbeatAck(builder);
        // generated tables all end the same way, so this ends the HeartbeatAck table
        int extra = Heartbeat.endHeartbeat(builder);

        ResultHeader.startResultHeader(builder);
        ResultHeader.addStatus(builder, (byte) 1);

        int payload = ResultHeader.endResultHeader(builder);

        sendReply(context, builder, payload, extra);
    }

    private void sendReply(ChannelHandlerContext context, FlatBufferBuilder builder, int payload, int extra) {
        Message.startMessage(builder);
        Message.addHeader(builder, payload);
        Message.addMessageType(builder, (byte) 2);
        Message.addContentType(builder, (byte) 2);
        Message.addContent(builder, extra);
        builder.finish(Message.endMessage(builder));
        ByteBuffer buffer = builder.dataBuffer();
        context.writeAndFlush(buffer);
    }


    private void dispatchCommand(Message packet) {
        switch (packet.contentType()) {
            case 22: {
                SettingInfoUpdate settingInfoUpdate = new SettingInfoUpdate();
                packet.content(settingInfoUpdate);
                processSettingInfoUpdate(settingInfoUpdate);
                break;
            }
            case 31: {
                ClientThumbnail clientThumbnail = new ClientThumbnail();
                packet.content(clientThumbnail);
                processClientThumbnail(clientThumbnail);
                break;
            }
            case 54: {
                RootLockState rootLockState = new RootLockState();
                packet.content(rootLockState);
                processRootLockState(rootLockState);
                break;
            }
            case 50: {
                TeacherDeviceState teacherDeviceState = new TeacherDeviceState();
                packet.content(teacherDeviceState);
                processTeacherDeviceState(teacherDeviceState);
                break;
            }
            case 51: {
                SharingModeChange sharingModeChange = new SharingModeChange();
                packet.content(sharingModeChange);
                processSharingModeChange(sharingModeChange);
                break;
            }
            case 13: {
                DeviceConnected deviceConnected = new DeviceConnected();
                packet.content(deviceConnected);
                processDeviceConnected(deviceConnected);
                break;
            }
            case 14: {
                DeviceDisconnected deviceDisconnected = new DeviceDisconnected();
                packet.content(deviceDisconnected);
                processDeviceDisconnected(deviceDisconnected);
                break;
            }
            case 15: {
                DeviceInfoUpdate deviceInfoUpdate = new DeviceInfoUpdate();
                packet.content(deviceInfoUpdate);
                processDeviceInfoUpdate(deviceInfoUpdate);
                break;
            }
            case 16: {
                DeviceConnectRequest deviceConnectRequest = new DeviceConnectRequest();
                packet.content(deviceConnectRequest);
                processDeviceConnectRequest(deviceConnectRequest);
                break;
            }
        }
    }

    private void processRootLockState(RootLockState rootLockState) {
        byte lockState = rootLockState.lockState();
        boolean isLocked;
        if (lockState == 0) {
            isLocked = false;
        } else if (lockState == 1) {
            isLocked = true;
        } else {
            isLocked = false;
        }
        notifyRootDeviceLockStateChange(isLocked);
    }

    private void processTeacherDeviceState(TeacherDeviceState teacherDeviceState) {
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = teacherDeviceState.ip();
        clientDevice.mWorkOutStatus = teacherDeviceState.workOutStatus();
        notifyTeacherDeviceStateChange(clientDevice);
    }

    private void processSharingModeChange(SharingModeChange sharingModeChange) {
        notifySharingModeChange(sharingModeChange.sharingMode());
    }

    private void processDeviceConnected(DeviceConnected deviceConnected) {
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = deviceConnected.ip();
        notifyDeviceConnected(clientDevice);
    }

    private void processDeviceConnectRequest(DeviceConnectRequest deviceConnectRequest) {
        notifyDeviceRequestConnected(deviceConnectRequest.ip());
    }

    private void processDeviceDisconnected(DeviceDisconnected deviceDisconnected) {
        notifyDeviceDisconnected(deviceDisconnected.ip());
    }

    private void processDeviceInfoUpdate(DeviceInfoUpdate deviceInfoUpdate) {
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = deviceInfoUpdate.ip();
        clientDevice.mName = deviceInfoUpdate.name();
        clientDevice.mDisplayStatus = deviceInfoUpdate.displayStatus();
        clientDevice.mClientType = deviceInfoUpdate.clientType();
        clientDevice.mPermitStatus = deviceInfoUpdate.permitStatus();
        clientDevice.mLockStatus = deviceInfoUpdate.lockStatus();
        clientDevice.mWorkOutStatus = deviceInfoUpdate.workOutStatus();
        notifyDeviceInfoUpdated(clientDevice);
    }

    private void processSettingInfoUpdate(SettingInfoUpdate settingInfoUpdate) {
        List<PreferenceItemInfo> preferenceItemInfoList = new ArrayList<>();
        for (int i = 0; i < settingInfoUpdate.itemsLength(); i++) {
            PreferenceItem item = settingInfoUpdate.items(i);
            PreferenceItemInfo preferenceItemInfo = new PreferenceItemInfo();
            preferenceItemInfo.mKey = item.key();
            preferenceItemInfo.mValue = item.value();
            preferenceItemInfo.mValueType = item.valueType();
            preferenceItemInfo.mPreferenceType = item.preferenceType();
            for (int k = 0; k < item.entriesLength(); k++) {
                preferenceItemInfo.mEntriesList.add(item.entries(k));
            }
            preferenceItemInfoList.add(preferenceItemInfo);
        }
        notifySettingInfoUpdate(preferenceItemInfoList);
    }

    private void notifyDeviceConnected(ClientDevice clientDevice) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDeviceConnected(clientDevice);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDeviceConnected(clientDevice);
        }

    }

    private void notifyDeviceRequestConnected(String clientIp) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDeviceRequestConnected(clientIp);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDeviceRequestConnected(clientIp);
        }

    }

    private void notifyDeviceDisconnected(String clientIp) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDeviceDisConnected(clientIp);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDeviceDisConnected(clientIp);
        }

    }

    private void notifyDeviceInfoUpdated(ClientDevice clientDevice) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDeviceInfoUpdated(clientDevice);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDeviceInfoUpdated(clientDevice);
        }

    }

    private void notifyTeacherDeviceStateChange(ClientDevice clientDevice) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveTeacherDeviceStateChange(clientDevice);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveTeacherDeviceStateChange(clientDevice);
        }

    }

    private void notifySharingModeChange(boolean sharingMode) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveSharingModeChange(sharingMode);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveSharingModeChange(sharingMode);
        }

    }

    private void processClientThumbnail(ClientThumbnail clientThumbnail) {
        String clientIp = clientThumbnail.ip();
        byte[] thumbnail = new byte[clientThumbnail.thumbnailLength()];
        for (int i = 0; i < clientThumbnail.thumbnailLength(); i++) {
            thumbnail[i] = clientThumbnail.thumbnail(i);
        }
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveClientDeviceThumbnailUpdated(clientIp, thumbnail);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveClientDeviceThumbnailUpdated(clientIp, thumbnail);
        }
    }

    private void notifySettingInfoUpdate(List<PreferenceItemInfo> preferenceItemInfoList) {
        if (mReceiveSettingListener != null) {
            mReceiveSettingListener.onReceiverSettingInfoUpdate(preferenceItemInfoList);
        }
    }

    private void notifyRootDeviceLockStateChange(boolean isLocked) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveRootDeviceLockStateChange(isLocked);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveRootDeviceLockStateChange(isLocked);
        }

    }

    private void processResponseMessage(ChannelHandlerContext context, Message packet) {
        ResultHeader resultHeader = new ResultHeader();
        packet.header(resultHeader);
        byte flag = resultHeader.status();
        if (flag != 1) {
            context.close();
            handleAuthorizeFailure(flag, packet);
            return;
        }
        switch (packet.contentType()) {
            case 2: {
                handleHeartbeatResponse();
                break;
            }
            case 4: {
                AuthorizeResponse authorizeResponse = new AuthorizeResponse();
                packet.content(authorizeResponse);
                handleAuthorizeResponse(authorizeResponse);
                break;
            }
            case 6: {
                DeviceListResponse deviceListResponse = new DeviceListResponse();
                packet.content(deviceListResponse);
                handleDeviceListResponse(deviceListResponse);
                break;
            }
            case 8: {
                mirrorResponse();
                break;
            }
            case 10: {
                SystemInfoResponse systemInfoResponse = new SystemInfoResponse();
                packet.content(systemInfoResponse);
                handleSystemInfoResponse(systemInfoResponse);
                break;
            }
            case 12: {
                packet.content(new PermitStatusResponse());
                notifyUpdatePermitStatus();
                break;
            }
            case 19: {
                SettingInfoResponse settingInfoResponse = new SettingInfoResponse();
                packet.content(settingInfoResponse);
                processSettingChangeInfo(settingInfoResponse);
                break;
            }
            case 21: {
                packet.content(new SettingChangeResponse());
                notificationSettingInfoApplied();
                break;
            }
            case 24: {
                packet.content(new AllClientsWorkOutResponse());
                notifyAllClientsWorkOutResult();
                break;
            }
            case 26: {
                packet.content(new AllClientsScreenResponse());
                notifyAllClientsOnOffScreenResult();
                break;
            }
            case 28: {
                packet.content(new AllClientsLockResponse());
                notifyAllClientsLockedResult();
                break;
            }
            case 30: {
                LockStatusResponse lockStatusResponse = new LockStatusResponse();
                packet.content(lockStatusResponse);
                processLockStatusResponse(lockStatusResponse);
                break;
            }
            case 33: {
                WorkOutStatusResponse workOutStatusResponse = new WorkOutStatusResponse();
                packet.content(workOutStatusResponse);
                processWorkOutStatusResponse(workOutStatusResponse);
                break;
            }
            case 35: {
                packet.content(new KickClientResponse());
                notifyKickClientResult();
                break;
            }
            case 37: {
                packet.content(new KickAllClientsResponse());
                notifyKickAllClientsResult();
                break;
            }
            case 45: {
                VolumeResponse volumeResponse = new VolumeResponse();
                packet.content(volumeResponse);
                processVolumeResponse(volumeResponse);
                break;
            }
            case 53: {
                handleNoOperationConfirmation();
                break;
            }
        }
    }

    private void handleNoOperationConfirmation() {

    }

    private void handleAuthorizeResponse(AuthorizeResponse authorizeResponse) {
        String token = authorizeResponse.token();
        int authCode = authorizeResponse.code();
        sessionToken = token;
        this.authCode = authCode;
        notifyAuthorizeSuccess(token);
    }

    private void notifyAuthorizeSuccess(String token) {
        if (mHandshakeListener != null) {
            mHandshakeListener.onAuthorizeSuccess(token);
        }
    }

    private void handleDeviceListResponse(DeviceListResponse deviceListResponse) {
        List<ClientDevice> clientDeviceList = new ArrayList<>();
        for (int i = 0; i < deviceListResponse.devicesLength(); i++) {
            DeviceInfo clientDeviceInfo = deviceListResponse.devices(i);
            ClientDevice clientDevice = new ClientDevice();
            clientDevice.mStrIp = clientDeviceInfo.ip();
            clientDevice.mName = clientDeviceInfo.name();
            clientDevice.mDisplayStatus = clientDeviceInfo.displayStatus();
            clientDevice.mClientType = clientDeviceInfo.clientType();
            clientDevice.mPermitStatus = clientDeviceInfo.permitStatus();
            clientDevice.mLockStatus = clientDeviceInfo.lockStatus();
            clientDevice.mWorkOutStatus = clientDeviceInfo.workOutStatus();
            clientDeviceList.add(clientDevice);
        }
        notifyReceiverDeviceList(clientDeviceList);
    }

    private void notifyReceiverDeviceList(List<ClientDevice> clientDeviceList) {
        AnDisplayInfo anDisplayInfo = new AnDisplayInfo(clientDeviceList);
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveAnDisplayInfo(anDisplayInfo);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveAnDisplayInfo(anDisplayInfo);
        }
        if (mIMainActivityEvenListener != null) {
            mIMainActivityEvenListener.refreshFinish();
        }
    }


    private void mirrorResponse() {
        anDisplayRemoteLostNumber++;
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDirectMirrorResponse();
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDirectMirrorResponse();
        }
    }

    private void handleSystemInfoResponse(SystemInfoResponse systemInfoResponse) {
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.mSystemVersion = systemInfoResponse.systemVersion();
        systemInfo.mAnDisplayVersion = systemInfoResponse.anDisplayVersion();
        systemInfo.mConfigureVersion = systemInfoResponse.configureVersion();
        systemInfo.mSystemPlatform = systemInfoResponse.systemPlatform();
        notifyReceiverSystemInfo(systemInfo);
    }

    private void notifyReceiverSystemInfo(SystemInfo systemInfo) {
        if (mReceiveSystemInfoListener != null) {
            mReceiveSystemInfoListener.onReceiverSystemInfo(systemInfo);
        }
    }

    private void processVolumeResponse(VolumeResponse volumeResponse) {
        notifyDeviceVolume(volumeResponse.volume());
    }

    private void handleHeartbeatResponse() {

    }

    private void processSettingChangeInfo(SettingInfoResponse settingInfoResponse) {
        List<PreferenceItemInfo> preferenceItemInfoList = new ArrayList<>();
        for (int i = 0; i < settingInfoResponse.itemsLength(); i++) {
            PreferenceItem item = settingInfoResponse.items(i);
            PreferenceItemInfo preferenceItemInfo = new PreferenceItemInfo();
            preferenceItemInfo.mKey = item.key();
            preferenceItemInfo.mValue = item.value();
            preferenceItemInfo.mValueType = item.valueType();
            preferenceItemInfo.mPreferenceType = item.preferenceType();
            for (int k = 0; k < item.entriesLength(); k++) {
                String priority = item.entries(k);
                preferenceItemInfo.mEntriesList.add(priority);
            }
            preferenceItemInfoList.add(preferenceItemInfo);
        }
        notifyReceiverSettingChangeInfo(preferenceItemInfoList);
    }

    private void notifyReceiverSettingChangeInfo(List<PreferenceItemInfo> preferenceItemInfoList) {
        if (mReceiveSettingListener != null) {
            mReceiveSettingListener.onReceiverSettingInfo(preferenceItemInfoList);
        }
    }

    private void notificationSettingInfoApplied() {
        if (mReceiveSettingListener != null) {
            mReceiveSettingListener.onReceiverSettingInfoChangeResult();
        }
    }

    private void notifyAllClientsOnOffScreenResult() {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onClassroomAllClientsOnOffScreenResult();
        }
    }

    private void notifyAllClientsWorkOutResult() {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onClassRoomAllClientsWorkOnOutResult();
        }
    }

    private void notifyKickAllClientsResult() {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onClassRoomKickAllClientsResult();
        }
    }

    private void notifyKickClientResult() {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.processClassRoomKickClientResult();
        }
    }

    private void notifyAllClientsLockedResult() {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onClassRoomAllClientLockedResult();
        }
    }

    private void notifyUpdatePermitStatus() {
        if (mRemoteCallback != null) {
            mRemoteCallback.onUpdatePermitStatus();
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onUpdatePermitStatus();
        }
    }

    private void notifyDeviceVolume(int volume) {
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDeviceVolume(volume);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDeviceVolume(volume);
        }
    }

    private void processLockStatusResponse(LockStatusResponse lockStatusResponse) {
        String clientIp = lockStatusResponse.ip();
        byte status = lockStatusResponse.lockStatus();
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onUpdateLockStatus(clientIp, status);
        }
    }

    private void processWorkOutStatusResponse(WorkOutStatusResponse workOutStatusResponse) {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onUpdateWorkOutStatus();
        }
    }

    private void handleAuthorizeFailure(int errorCode, Message packet) {
        switch (packet.contentType()) {
            case 4: {
                notifyAuthorizeFailed(errorCode);
                break;
            }
        }
    }

    private void notifyAuthorizeFailed(int errorCode) {
        if (mHandshakeListener != null) {
            mHandshakeListener.onAuthorizeFailed(errorCode);
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf) {
        anDisplayHeartBeatLostNumber = 0;
        Message packet = Message.getRootAsMessage(byteBuf.nioBuffer());
        // 1: handshake and heartbeat, 2: reply to one of our requests, 3: command pushed by the server
        switch (packet.messageType()) {
            case 1:
                handleHandshakePacket(channelHandlerContext, packet);
                break;

            case 2:
                processResponseMessage(channelHandlerContext, packet);
                break;

            case 3:
                dispatchCommand(packet);
                break;
        }
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        channelContext = ctx;
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        channelContext = null;
        if (isMainActivityClose) {
            isMainActivityClose = false;
            return;
        }

        if (mIMainActivityEvenListener != null) {
            if (activeClosed) {
                mIMainActivityEvenListener.onChannelInactive(0);
                activeClosed = false;
            } else {
                mIMainActivityEvenListener.onChannelInactive(-1);
            }
        }
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            if (IdleState.READER_IDLE.equals(e.state())) {
                InetSocketAddress remote = (InetSocketAddress) ctx.channel().remoteAddress();
                String ip = remote.getAddress().getHostAddress();
                if (anDisplayHeartBeatLostNumber > 1) {
                    ctx.close();
                    return;
                } else {
                    anDisplayHeartBeatLostNumber++;
                }
            }
            if (IdleState.WRITER_IDLE.equals(e.state())) {
                sendHeartbeat(ctx);
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }


    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        Channel channel = ctx.channel();
        if (channel.isActive()) {
            activeClosed = true;
            channel.close();
        }
    }


    void setClientCallback(IRemoteCallback callback) {
        mRemoteCallback = callback;
    }

    void setClassRoomCallback(IClassRoomRemoteCallback callback) {
        mClassRoomRemoteCallback = callback;
    }

    void setRemoteCheckedListener(IReceiveSettingListener listener) {
        mReceiveSettingListener = listener;
    }

    void setSystemInfoListener(IReceiveSystemInfoListener listener) {
        mReceiveSystemInfoListener = listener;
    }

    void setHandshakeListener(IAuthorizeListener listener) {
        mHandshakeListener = listener;
    }

    void setMainActivityListener(IMainActivityEvenListener listener) {
        mIMainActivityEvenListener = listener;
    }

    void queryDeviceStatus() {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        DeviceListRequest.startDeviceListRequest(builder);
        int payload = DeviceListRequest.endDeviceListRequest(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 5);
    }

    void queryAndDisplayInfo() {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        SettingInfoRequest.startSettingInfoRequest(builder);

        int payload = SettingInfoRequest.endSettingInfoRequest(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 18);
    }

    void sendPreferenceList(SettingInfo settingInfo) {
        if (settingInfo == null) {
            return;
        }
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        List<PreferenceItemInfo> preferenceItemInfoList = settingInfo.mPreferenceItemInfoList;

        int[] itemsList = new int[preferenceItemInfoList.size()];

        for (int i = 0; i < preferenceItemInfoList.size(); i++) {
            PreferenceItemInfo preferenceItemInfo = preferenceItemInfoList.get(i);
            int item = buildPreferenceItem(preferenceItemInfo, builder);
            itemsList[i] = item;
        }

        int itemsOffset = SettingChangeRequest.createItemsVector(builder, itemsList);

        SettingChangeRequest.startSettingChangeRequest(builder);

        SettingChangeRequest.addItems(builder, itemsOffset);

        int payload = SettingChangeRequest.endSettingChangeRequest(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 20);
    }

    void queryMirrorStatus() {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        SystemInfoRequest.startSystemInfoRequest(builder);

        int payload = SystemInfoRequest.endSystemInfoRequest(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 9);
    }

    void sendClientAddress(String address, String serialNumber, int longitude) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        int ip = builder.createString(address);
        int sn = builder.createString(serialNumber);

        AuthorizeRequest.startAuthorizeRequest(builder);
        AuthorizeRequest.addAddress(builder, ip);
        AuthorizeRequest.addSerialNumber(builder, sn);
        AuthorizeRequest.addLongitude(builder, longitude);

        int payload = AuthorizeRequest.endAuthorizeRequest(builder);

        TokenHeader.startTokenHeader(builder);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 3);
    }

    void sendFlagSetting(String strId, boolean isSupport) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        int id = builder.createString(strId);

        DirectMirrorRequest.startDirectMirrorRequest(builder);
        DirectMirrorRequest.addId(builder, id);
        DirectMirrorRequest.addSupport(builder, isSupport);
        int payload = DirectMirrorRequest.endDirectMirrorRequest(builder);

        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 7);
    }

    void sendModeSetting(int mode) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        AllClientsScreenRequest.startAllClientsScreenRequest(builder);
        AllClientsScreenRequest.addValue(builder, mode);
        int payload = AllClientsScreenRequest.endAllClientsScreenRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 25);
    }

    void sendByteSetting(byte level) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        AllClientsWorkOutRequest.startAllClientsWorkOutRequest(builder);
        AllClientsWorkOutRequest.addValue(builder, level);
        int payload = AllClientsWorkOutRequest.endAllClientsWorkOutRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 23);
    }

    void sendByteCommand(byte level) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        AllClientsLockRequest.startAllClientsLockRequest(builder);
        AllClientsLockRequest.addValue(builder, level);
        int payload = AllClientsLockRequest.endAllClientsLockRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 27);
    }

    void sendStringByteCommand(String title, byte level) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int name = builder.createString(title);
        PermitStatusRequest.startPermitStatusRequest(builder);
        PermitStatusRequest.addIp(builder, name);
        PermitStatusRequest.addStatus(builder, level);
        int payload = PermitStatusRequest.endPermitStatusRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 11);
    }

    void sendStringByteOption(String title, byte level) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int name = builder.createString(title);
        LockStatusRequest.startLockStatusRequest(builder);
        LockStatusRequest.addIp(builder, name);
        LockStatusRequest.addStatus(builder, level);
        int payload = LockStatusRequest.endLockStatusRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 29);
    }

    void sendStringByteFlag(String title, byte level) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int name = builder.createString(title);
        WorkOutStatusRequest.startWorkOutStatusRequest(builder);
        WorkOutStatusRequest.addIp(builder, name);
        WorkOutStatusRequest.addStatus(builder, level);
        int payload = WorkOutStatusRequest.endWorkOutStatusRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 32);
    }

    void sendKickAllClients() {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        KickAllClientsRequest.startKickAllClientsRequest(builder);
        int payload = KickAllClientsRequest.endKickAllClientsRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 36);
    }

    void sendStringCommand(String title) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int name = builder.createString(title);
        KickClientRequest.startKickClientRequest(builder);
        KickClientRequest.addIp(builder, name);
        int payload = KickClientRequest.endKickClientRequest(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 34);
    }

    void sendNamedValue(String serialNumber, int value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);

        int sn = builder.createString(serialNumber);

        NamedValue.startNamedValue(builder);

        NamedValue.addSerialNumber(builder, sn);
        NamedValue.addValue(builder, value);

        // generated tables all end the same way, so this ends the NamedValue table
        int payload = AuthorizeRequest.endAuthorizeRequest(builder);

        ResultHeader.startResultHeader(builder);
        int payloadO = ResultHeader.endResultHeader(builder);

        sendRemoteCommand(builder, payloadO, payload);
    }

    private void sendRemoteCommand(FlatBufferBuilder builder, int payloadO, int payload) {
        Message.startMessage(builder);

        Message.addHeader(builder, payloadO);
        Message.addMessageType(builder, (byte) 2);
        Message.addContentType(builder, (byte) 17);
        Message.addContent(builder, payload);

        builder.finish(Message.endMessage(builder));

        ByteBuffer buffer = builder.dataBuffer();

        this.writeBuffer(buffer);
    }

    private void writeBuffer(ByteBuffer buffer) {
        if (channelContext != null) {
            channelContext.writeAndFlush(buffer);
        }
    }

    void disconnect() {
        try {
            if (channelContext != null) {
                isMainActivityClose = true;
                channelContext.channel().close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendTeacherAction(byte value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = TeacherAction.createTeacherAction(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 38);
    }

    public void sendLockAction(byte value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = LockAction.createLockAction(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 40);
    }

    public void sendPermitAction(int value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = PermitAction.createPermitAction(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 42);
    }

    public void sendSimpleAction() {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        writeMessage(builder, payloadO, 0, (byte) 44);
    }

    public void sendDeviceAction(String name, byte value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = DeviceAction.createDeviceAction(builder, builder.createString(name), value);
        writeMessage(builder, payloadO, payload, (byte) 46);
    }

    public void sendSharingAction(boolean value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = SharingAction.createSharingAction(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 48);
    }

    public void sendDisplayAction(boolean value) {
        FlatBufferBuilder builder = new FlatBufferBuilder(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = DisplayAction.createDisplayAction(builder, value ? (byte) 1 : (byte) 0);
        writeMessage(builder, payloadO, payload, (byte) 52);
    }

}

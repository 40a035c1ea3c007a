/*
 * Speaks a message protocol over a Netty channel: each inbound ByteBuf is read as a Message table
 * and dispatched on its message type, and each outbound request is built as a Message that wraps a
 * header table and a content table, then written to the stored channel context. Inbound packets
 * take one of three paths. Handshake and heartbeat packets are answered at once. Replies are
 * checked for a success status and decoded into model objects. Pushed commands are decoded and
 * forwarded. Decoded results reach the app only through six callback and listener fields, any of
 * which may be null. An authorize reply supplies the session token that most later requests carry,
 * and idle events drive heartbeats and the closing of a silent channel.
 */
package com.rennovex.managerappsdk;

import com.rennovex.managerappsdk.tables.ByteField;
import com.rennovex.managerappsdk.tables.Cancel;
import com.rennovex.managerappsdk.tables.IntField;
import com.rennovex.managerappsdk.tables.Close;
import com.rennovex.managerappsdk.tables.ByteRecord;
import com.rennovex.managerappsdk.tables.Notify;
import com.rennovex.managerappsdk.tables.Session;
import com.rennovex.managerappsdk.tables.Event;
import com.rennovex.managerappsdk.tables.LabeledDataRecord;
import com.rennovex.managerappsdk.tables.TextByteRecord;
import com.rennovex.managerappsdk.tables.LabelRecord;
import com.rennovex.managerappsdk.tables.NameRecord;
import com.rennovex.managerappsdk.tables.ShortTextRecord;
import com.rennovex.managerappsdk.tables.Device;
import com.rennovex.managerappsdk.tables.ComplexRecord;
import com.rennovex.managerappsdk.tables.EmptyTableA;
import com.rennovex.managerappsdk.tables.NodeList;
import com.rennovex.managerappsdk.tables.StringBoolTable;
import com.rennovex.managerappsdk.tables.ByteValueTable;
import com.rennovex.managerappsdk.tables.Heartbeat;
import com.rennovex.managerappsdk.tables.Pong;
import com.rennovex.managerappsdk.tables.EmptyTableB;
import com.rennovex.managerappsdk.tables.Ping;
import com.rennovex.managerappsdk.tables.TextRecord;
import com.rennovex.managerappsdk.tables.EmptyMessage;
import com.rennovex.managerappsdk.tables.KindByteTable;
import com.rennovex.managerappsdk.tables.NamedRecord;
import com.rennovex.managerappsdk.tables.NamedTagRecord;
import com.rennovex.managerappsdk.tables.Message;
import com.rennovex.managerappsdk.tables.CountedRecord;
import com.rennovex.managerappsdk.tables.CountRecord;
import com.rennovex.managerappsdk.tables.StringByteTable;
import com.rennovex.managerappsdk.tables.MarkerRecord;
import com.rennovex.managerappsdk.tables.PreferenceItem;
import com.rennovex.managerappsdk.tables.ResultHeader;
import com.rennovex.managerappsdk.tables.Flag;
import com.rennovex.managerappsdk.tables.ItemList;
import com.rennovex.managerappsdk.tables.PlaceholderRecord;
import com.rennovex.managerappsdk.tables.EmptyTableC;
import com.rennovex.managerappsdk.tables.DeviceList;
import com.rennovex.managerappsdk.tables.VectorTable;
import com.rennovex.managerappsdk.tables.FlagRecord;
import com.rennovex.managerappsdk.tables.BoolField;
import com.rennovex.managerappsdk.tables.EmptyTableD;
import com.rennovex.managerappsdk.tables.FourStringTable;
import com.rennovex.managerappsdk.tables.ValueRecord;
import com.rennovex.managerappsdk.tables.TextFlagRecord;
import com.rennovex.managerappsdk.tables.TokenHeader;
import com.rennovex.managerappsdk.tables.Status;
import com.rennovex.managerappsdk.tables.Notice;
import com.rennovex.managerappsdk.tables.SpacerRecord;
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

/**
 * Marked sharable, so Netty lets this one instance sit in several pipelines; all of them would
 * then share its fields, including channelContext, sessionToken and the idle counter, which hold
 * whatever the most recent channel set.
 */
@ChannelHandler.Sharable
public class ManagerConnectionHandler extends SimpleChannelInboundHandler<ByteBuf> {

    /**
     * The two remote callbacks receive most device events, while some classroom results go only to
     * mClassRoomRemoteCallback; whenever one of these six fields is null, that delivery is
     * skipped.
     */
    private IRemoteCallback mRemoteCallback;
    private IClassRoomRemoteCallback mClassRoomRemoteCallback;
    private IReceiveSettingListener mReceiveSettingListener;
    private IReceiveSystemInfoListener mReceiveSystemInfoListener;
    private IAuthorizeListener mHandshakeListener;
    private IMainActivityEvenListener mIMainActivityEvenListener;

    /**
     * Set only by handleAuthorizeResponse and null until then; every sender that puts a token into
     * its TokenHeader reads it at send time, while the authorize request and the heartbeat send a
     * header without one.
     */
    private String sessionToken;
    private int authCode;
    /**
     * Set in channelActive and cleared in channelInactive; writeBuffer and disconnect go through
     * it, so requests issued while no channel is active are dropped without error.
     */
    private ChannelHandlerContext channelContext;

    /**
     * Counts reader-idle events since the last inbound read; channelRead0 resets it to zero, and
     * userEventTriggered closes the channel once it is above 1.
     */
    private int anDisplayHeartBeatLostNumber = 0;

    /**
     * Set by exceptionCaught when it closes the channel, so that channelInactive reports 0 instead
     * of -1; channelInactive clears it after reporting.
     */
    private boolean activeClosed = false;

    /**
     * Set by disconnect just before it closes the channel, so the following channelInactive skips
     * the listener and clears the flag.
     */
    private boolean isMainActivityClose = false;

    int anDisplayRemoteLostNumber = 1;

    /**
     * Sends a heartbeat as message type 1, content type 1, with an empty Heartbeat content and a
     * TokenHeader that holds no token. It writes through the given context, not channelContext. On
     * receipt, handleHandshakePacket answers such a packet with sendHandshakeReply, and that
     * reply's content type 2 lands in the no-op heartbeat case of processResponseMessage.
     */
    private void sendHeartbeat(ChannelHandlerContext context) {
        a.b.a.b builder = new a.b.a.b(0);

        // The content and header tables are each finished before Message is started, because their
        // offsets are needed as Message fields; every sender here keeps this order.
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

    /**
     * Writes one PreferenceItem into the caller's builder and returns its offset for the caller's
     * items vector. The key, value and entry strings and the entries vector are all created before
     * the table is started, matching how every table in this class is built. An empty mEntriesList
     * gives an empty entries vector rather than no field.
     */
    private int buildPreferenceItem(PreferenceItemInfo preferenceItemInfo, a.b.a.b builder) {
        int keyOffset = builder.createString(preferenceItemInfo.mKey);
        int valueOffset = builder.createString(preferenceItemInfo.mValue);
        // Holds the offsets of the entry strings in list order, so the vector reads back in the
        // same order it was given.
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

    /**
     * Wraps a header and a content table, both already finished on the same builder, into a
     * request Message of message type 1 with the given content type. It then finishes the builder
     * and hands the bytes to writeBuffer, which drops them if no channel is active.
     */
    private void writeMessage(a.b.a.b builder, int payloadO, int payload, byte contentType) {
        Message.startMessage(builder);
        Message.addHeader(builder, payloadO);
        Message.addMessageType(builder, (byte) 1);
        Message.addContentType(builder, contentType);
        Message.addContent(builder, payload);
        builder.finish(Message.endMessage(builder));
        ByteBuffer buffer = builder.dataBuffer();
        writeBuffer(buffer);
    }

    /**
     * Answers message-type-1 packets. Content type 1 gets sendHandshakeReply, and content type 3
     * is accepted with no reply. Any other content type gets a status-3 result whose content type
     * comes from mapResponseCode: for example, content type 5 is answered with content type 6,
     * while an unlisted 13 is answered with 0.
     */
    private void handleHandshakePacket(ChannelHandlerContext context, Message packet) {
        if (isHandshakePacket(packet)) {
            if (packet.contentType() == 1) {
                // The content is read into a Heartbeat whose fields are never used; the reply does
                // not depend on them.
                packet.content(new Heartbeat());

                sendHandshakeReply(context);
            }

            return;
        }

        sendResult(context, mapResponseCode(packet.contentType()));
    }

    /**
     * True only for content types 1 and 3, the two kinds that handleHandshakePacket accepts
     * without sending a status-3 result.
     */
    private boolean isHandshakePacket(Message packet) {
        return packet.contentType() == 1 || packet.contentType() == 3;
    }

    // Maps the content type of a request to the content type of its reply.
    private byte mapResponseCode(byte requestCode) {
        // Every listed code maps to the one above it, so 9 gives 10 and 23 gives 24; a code with
        // no case, such as 13 or 22, falls through to 0, which sendResult then writes as the
        // content type.
        switch (requestCode) {
            case 1:
                return 2;
            case 3:
                return 4;
            case 5:
                return 6;
            case 7:
                return 8;
            case 9:
                return 10;
            case 11:
                return 12;
            case 16:
                return 17;
            case 18:
                return 19;
            case 20:
                return 21;
            case 23:
                return 24;
        }

        return 0;
    }

    /**
     * Replies with message type 2, a ResultHeader of status 3, and the given byte as the content
     * type, with no content table. processResponseMessage in this class treats any status other
     * than 1 as a failure and closes the channel.
     */
    private void sendResult(ChannelHandlerContext context, byte errorLevel) {
        a.b.a.b builder = new a.b.a.b(0);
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

    /**
     * Answers a heartbeat with message type 2, content type 2 and a ResultHeader of status 1, the
     * success value that processResponseMessage checks for.
     */
    private void sendHandshakeReply(ChannelHandlerContext context) {
        a.b.a.b builder = new a.b.a.b(0);

        Pong.start(builder);
        // generated tables all end the same way, so this ends the HeartbeatAck table
        int extra = Heartbeat.endHeartbeat(builder);

        // The header is built only after the content table is finished, so both offsets are ready
        // when sendReply builds the Message around them.
        ResultHeader.startResultHeader(builder);
        ResultHeader.addStatus(builder, (byte) 1);

        int payload = ResultHeader.endResultHeader(builder);

        sendReply(context, builder, payload, extra);
    }

    /**
     * Writes through the caller's context rather than channelContext, so the reply goes back on
     * the channel that delivered the heartbeat even when channelContext is null.
     */
    private void sendReply(ChannelHandlerContext context, a.b.a.b builder, int payload, int extra) {
        Message.startMessage(builder);
        Message.addHeader(builder, payload);
        Message.addMessageType(builder, (byte) 2);
        Message.addContentType(builder, (byte) 2);
        Message.addContent(builder, extra);
        builder.finish(Message.endMessage(builder));
        ByteBuffer buffer = builder.dataBuffer();
        context.writeAndFlush(buffer);
    }


    /**
     * Handles message-type-3 packets pushed by the peer. Each content type selects a table class,
     * the packet content is read into it, and a process method turns it into model objects for the
     * callbacks. None of these commands gets a reply, and content types without a case are
     * ignored.
     */
    private void dispatchCommand(Message packet) {
        switch (packet.contentType()) {
            case 22: {
                VectorTable settingInfoUpdate = new VectorTable();
                packet.content(settingInfoUpdate);
                processSettingInfoUpdate(settingInfoUpdate);
                break;
            }
            case 31: {
                LabeledDataRecord clientThumbnail = new LabeledDataRecord();
                packet.content(clientThumbnail);
                processClientThumbnail(clientThumbnail);
                break;
            }
            case 54: {
                Flag rootLockState = new Flag();
                packet.content(rootLockState);
                processRootLockState(rootLockState);
                break;
            }
            case 50: {
                TextFlagRecord teacherDeviceState = new TextFlagRecord();
                packet.content(teacherDeviceState);
                processTeacherDeviceState(teacherDeviceState);
                break;
            }
            case 51: {
                BoolField sharingModeChange = new BoolField();
                packet.content(sharingModeChange);
                processSharingModeChange(sharingModeChange);
                break;
            }
            case 13: {
                NameRecord deviceConnected = new NameRecord();
                packet.content(deviceConnected);
                processDeviceConnected(deviceConnected);
                break;
            }
            case 14: {
                ShortTextRecord deviceDisconnected = new ShortTextRecord();
                packet.content(deviceDisconnected);
                processDeviceDisconnected(deviceDisconnected);
                break;
            }
            case 15: {
                ComplexRecord deviceInfoUpdate = new ComplexRecord();
                packet.content(deviceInfoUpdate);
                processDeviceInfoUpdate(deviceInfoUpdate);
                break;
            }
            case 16: {
                LabelRecord deviceConnectRequest = new LabelRecord();
                packet.content(deviceConnectRequest);
                processDeviceConnectRequest(deviceConnectRequest);
                break;
            }
        }
    }

    private void processRootLockState(Flag rootLockState) {
        byte lockState = rootLockState.getValue();
        boolean isLocked;
        // Only a value of 1 means locked; 0 and any other value, such as 2, are reported as
        // unlocked.
        if (lockState == 0) {
            isLocked = false;
        } else if (lockState == 1) {
            isLocked = true;
        } else {
            isLocked = false;
        }
        notifyRootDeviceLockStateChange(isLocked);
    }

    private void processTeacherDeviceState(TextFlagRecord teacherDeviceState) {
        // Only the IP and the work-out status are filled in; the other ClientDevice fields stay as
        // a new ClientDevice has them.
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = teacherDeviceState.text();
        clientDevice.mWorkOutStatus = teacherDeviceState.flag();
        notifyTeacherDeviceStateChange(clientDevice);
    }

    private void processSharingModeChange(BoolField sharingModeChange) {
        notifySharingModeChange(sharingModeChange.isFlag());
    }

    private void processDeviceConnected(NameRecord deviceConnected) {
        // Only the name, used as the device's IP, is filled in.
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = deviceConnected.name();
        notifyDeviceConnected(clientDevice);
    }

    private void processDeviceConnectRequest(LabelRecord deviceConnectRequest) {
        notifyDeviceRequestConnected(deviceConnectRequest.label());
    }

    private void processDeviceDisconnected(ShortTextRecord deviceDisconnected) {
        notifyDeviceDisconnected(deviceDisconnected.text());
    }

    private void processDeviceInfoUpdate(ComplexRecord deviceInfoUpdate) {
        // The fields are copied across by position: subtitle becomes the IP and title the name,
        // then priority, status, level, kind and flags become the display, client type, permit,
        // lock and work-out statuses.
        ClientDevice clientDevice = new ClientDevice();
        clientDevice.mStrIp = deviceInfoUpdate.subtitle();
        clientDevice.mName = deviceInfoUpdate.title();
        clientDevice.mDisplayStatus = deviceInfoUpdate.priority();
        clientDevice.mClientType = deviceInfoUpdate.status();
        clientDevice.mPermitStatus = deviceInfoUpdate.level();
        clientDevice.mLockStatus = deviceInfoUpdate.kind();
        clientDevice.mWorkOutStatus = deviceInfoUpdate.flags();
        notifyDeviceInfoUpdated(clientDevice);
    }

    /**
     * Copies every PreferenceItem of a pushed setting update into PreferenceItemInfo objects,
     * keeping both item order and entry order. An empty vector yields an empty list, which is
     * still delivered. The list goes to onReceiverSettingInfoUpdate, unlike the reply path in
     * processSettingChangeInfo.
     */
    private void processSettingInfoUpdate(VectorTable settingInfoUpdate) {
        List<PreferenceItemInfo> preferenceItemInfoList = new ArrayList<>();
        for (int i = 0; i < settingInfoUpdate.getValuesLength(); i++) {
            PreferenceItem item = settingInfoUpdate.getValues(i);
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

    /**
     * Each notify method of this kind forwards to both remote callbacks in turn and skips any that
     * is null; both receive the same ClientDevice instance.
     */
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

    /**
     * Copies the thumbnail one byte at a time into a fresh array of dataLength bytes, so the
     * callbacks get data that does not depend on the inbound ByteBuf, which is released once
     * channelRead0 returns. A zero length gives an empty array, and both callbacks receive the
     * same array instance.
     */
    private void processClientThumbnail(LabeledDataRecord clientThumbnail) {
        String clientIp = clientThumbnail.label();
        byte[] thumbnail = new byte[clientThumbnail.dataLength()];
        for (int i = 0; i < clientThumbnail.dataLength(); i++) {
            thumbnail[i] = clientThumbnail.data(i);
        }
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveClientDeviceThumbnailUpdated(clientIp, thumbnail);
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveClientDeviceThumbnailUpdated(clientIp, thumbnail);
        }
    }

    /**
     * Pushed setting updates go only to the setting listener, not to either remote callback.
     */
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

    /**
     * Handles message-type-2 packets, which answer requests. The ResultHeader status is checked
     * first: any value other than 1 closes the channel and, only for content type 4, reports an
     * authorize failure. For example, status 3 on content type 6 closes the connection with no
     * callback. On success the content type picks the decoder, and unlisted types are ignored.
     */
    private void processResponseMessage(ChannelHandlerContext context, Message packet) {
        ResultHeader resultHeader = new ResultHeader();
        packet.header(resultHeader);
        byte flag = resultHeader.status();
        if (flag != 1) {
            // This path does not set activeClosed, so the channelInactive that follows reports -1
            // unless one of the flags was already set.
            context.close();
            handleAuthorizeFailure(flag, packet);
            return;
        }
        switch (packet.contentType()) {
            // Heartbeat replies carry nothing to decode; their arrival has already reset the idle
            // counter in channelRead0.
            case 2: {
                handleHeartbeatResponse();
                break;
            }
            case 4: {
                // mapResponseCode pairs request code 3, the content type that sendAuthorizeRequest
                // uses, with this 4.
                Event authorizeResponse = new Event();
                packet.content(authorizeResponse);
                handleAuthorizeResponse(authorizeResponse);
                break;
            }
            case 6: {
                NodeList deviceListResponse = new NodeList();
                packet.content(deviceListResponse);
                handleDeviceListResponse(deviceListResponse);
                break;
            }
            case 8: {
                mirrorResponse();
                break;
            }
            case 10: {
                FourStringTable systemInfoResponse = new FourStringTable();
                packet.content(systemInfoResponse);
                handleSystemInfoResponse(systemInfoResponse);
                break;
            }
            case 12: {
                // For these reply kinds the content is read into a table whose fields are never
                // used; only the arrival is reported.
                packet.content(new MarkerRecord());
                notifyUpdatePermitStatus();
                break;
            }
            case 19: {
                DeviceList settingInfoResponse = new DeviceList();
                packet.content(settingInfoResponse);
                processSettingChangeInfo(settingInfoResponse);
                break;
            }
            case 21: {
                packet.content(new PlaceholderRecord());
                notificationSettingInfoApplied();
                break;
            }
            case 24: {
                packet.content(new Notify());
                notifyAllClientsWorkOutResult();
                break;
            }
            case 26: {
                packet.content(new Close());
                notifyAllClientsOnOffScreenResult();
                break;
            }
            case 28: {
                packet.content(new Cancel());
                notifyAllClientsLockedResult();
                break;
            }
            case 30: {
                NamedTagRecord lockStatusResponse = new NamedTagRecord();
                packet.content(lockStatusResponse);
                processLockStatusResponse(lockStatusResponse);
                break;
            }
            case 33: {
                SpacerRecord workOutStatusResponse = new SpacerRecord();
                packet.content(workOutStatusResponse);
                processWorkOutStatusResponse(workOutStatusResponse);
                break;
            }
            case 35: {
                packet.content(new EmptyMessage());
                notifyKickClientResult();
                break;
            }
            case 37: {
                packet.content(new Ping());
                notifyKickAllClientsResult();
                break;
            }
            case 45: {
                Status volumeResponse = new Status();
                packet.content(volumeResponse);
                processVolumeResponse(volumeResponse);
                break;
            }
            case 53: {
                // Confirmations of this kind are accepted and nothing further happens.
                handleNoOperationConfirmation();
                break;
            }
        }
    }

    private void handleNoOperationConfirmation() {

    }

    /**
     * Stores the token from the reply so that later token-carrying requests send it, keeps the
     * code next to it, and then reports success with the same token.
     */
    private void handleAuthorizeResponse(Event authorizeResponse) {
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

    /**
     * Builds one ClientDevice per node, bounded by getNodeMetadataLength and read with getNode,
     * copying IP, name and the five status fields; an empty reply delivers an empty list.
     */
    private void handleDeviceListResponse(NodeList deviceListResponse) {
        List<ClientDevice> clientDeviceList = new ArrayList<>();
        for (int i = 0; i < deviceListResponse.getNodeMetadataLength(); i++) {
            Device clientDeviceInfo = deviceListResponse.getNode(i);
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

    /**
     * The list is wrapped in one AnDisplayInfo shared by both callbacks, and refreshFinish on the
     * main listener is called only after both callbacks have seen it.
     */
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


    /**
     * Reports the direct mirror reply to both remote callbacks; the packet content is not read.
     */
    private void mirrorResponse() {
        anDisplayRemoteLostNumber++;
        if (mRemoteCallback != null) {
            mRemoteCallback.onReceiveDirectMirrorResponse();
        }
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onReceiveDirectMirrorResponse();
        }
    }

    private void handleSystemInfoResponse(FourStringTable systemInfoResponse) {
        // The four strings are taken in order: alpha, beta, gamma and delta become the system
        // version, display version, configure version and platform.
        SystemInfo systemInfo = new SystemInfo();
        systemInfo.mSystemVersion = systemInfoResponse.getAlpha();
        systemInfo.mAnDisplayVersion = systemInfoResponse.getBeta();
        systemInfo.mConfigureVersion = systemInfoResponse.getGamma();
        systemInfo.mSystemPlatform = systemInfoResponse.getDelta();
        notifyReceiverSystemInfo(systemInfo);
    }

    private void notifyReceiverSystemInfo(SystemInfo systemInfo) {
        if (mReceiveSystemInfoListener != null) {
            mReceiveSystemInfoListener.onReceiverSystemInfo(systemInfo);
        }
    }

    private void processVolumeResponse(Status volumeResponse) {
        // The status code is forwarded unchanged as the volume.
        notifyDeviceVolume(volumeResponse.getCode());
    }

    private void handleHeartbeatResponse() {

    }

    /**
     * Performs the same copy as processSettingInfoUpdate, but from the items of a reply's
     * DeviceList, and delivers the result through onReceiverSettingInfo instead.
     */
    private void processSettingChangeInfo(DeviceList settingInfoResponse) {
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

    /**
     * Reports that a setting change was applied; nothing from the reply is read.
     */
    private void notificationSettingInfoApplied() {
        if (mReceiveSettingListener != null) {
            mReceiveSettingListener.onReceiverSettingInfoChangeResult();
        }
    }

    /**
     * The all-clients results below are classroom-only and go solely to mClassRoomRemoteCallback.
     */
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

    /**
     * The name is passed as the client IP and its tag as the lock status byte.
     */
    private void processLockStatusResponse(NamedTagRecord lockStatusResponse) {
        String clientIp = lockStatusResponse.name();
        byte status = lockStatusResponse.tag();
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onUpdateLockStatus(clientIp, status);
        }
    }

    /**
     * The record's fields are not read; only the arrival is reported.
     */
    private void processWorkOutStatusResponse(SpacerRecord workOutStatusResponse) {
        if (mClassRoomRemoteCallback != null) {
            mClassRoomRemoteCallback.onUpdateWorkOutStatus();
        }
    }

    /**
     * Only content type 4 produces a callback; failures on any other reply kind are dropped after
     * processResponseMessage has closed the channel. The status byte is passed on as the error
     * code, widened to int.
     */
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
        // Any inbound message shows that the peer is alive, so the reader-idle counter restarts
        // before decoding, whatever the message type.
        anDisplayHeartBeatLostNumber = 0;
        // The Message reads from the buffer's NIO view, and SimpleChannelInboundHandler releases
        // the ByteBuf when this method returns, so tables must not be kept past dispatch; the
        // process methods copy what they forward into model objects and arrays. Message types
        // other than 1, 2 and 3 are ignored.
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
        // Keeps the context so that requests issued later from outside the pipeline, through
        // writeBuffer and disconnect, reach this channel.
        channelContext = ctx;
    }

    /**
     * Reports how the channel ended: nothing if disconnect closed it, 0 if exceptionCaught closed
     * it, and -1 for any other close, such as the reader-idle close or a failed reply status.
     */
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
        // Idle events of any state other than reader or writer idle are consumed without action,
        // while non-idle events are passed on to the next handler.
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent e = (IdleStateEvent) evt;
            if (IdleState.READER_IDLE.equals(e.state())) {
                InetSocketAddress remote = (InetSocketAddress) ctx.channel().remoteAddress();
                String ip = remote.getAddress().getHostAddress();
                // The channel closes on the third reader-idle event without a read in between: the
                // counter goes from 0 to 1, then from 1 to 2, and at 2 the test 2 > 1 closes it.
                if (anDisplayHeartBeatLostNumber > 1) {
                    ctx.close();
                    return;
                } else {
                    anDisplayHeartBeatLostNumber++;
                }
            }
            if (IdleState.WRITER_IDLE.equals(e.state())) {
                // Writer idleness sends a heartbeat on the idle channel's own context, which keeps
                // traffic flowing in both directions.
                sendHeartbeat(ctx);
            }
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }


    /**
     * The superclass call first passes the exception on down the pipeline; then an active channel
     * is closed with activeClosed set, so channelInactive reports 0.
     */
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        super.exceptionCaught(ctx, cause);
        Channel channel = ctx.channel();
        if (channel.isActive()) {
            activeClosed = true;
            channel.close();
        }
    }


    /**
     * Each setter replaces the previous listener, and passing null stops that delivery; they are
     * package-private, so only code in this package registers listeners.
     */
    void setRemoteCallback(IRemoteCallback callback) {
        mRemoteCallback = callback;
    }

    void setClassRoomRemoteCallback(IClassRoomRemoteCallback callback) {
        mClassRoomRemoteCallback = callback;
    }

    void setSettingListener(IReceiveSettingListener listener) {
        mReceiveSettingListener = listener;
    }

    void setSystemInfoListener(IReceiveSystemInfoListener listener) {
        mReceiveSystemInfoListener = listener;
    }

    void setAuthorizeListener(IAuthorizeListener listener) {
        mHandshakeListener = listener;
    }

    void setMainActivityListener(IMainActivityEvenListener listener) {
        mIMainActivityEvenListener = listener;
    }

    /**
     * Requests the device list with an empty content table under content type 5. The token string
     * is created between the two tables rather than inside either one.
     */
    void queryDeviceStatus() {
        a.b.a.b builder = new a.b.a.b(0);

        EmptyTableA.startEmptyTableA(builder);
        int payload = EmptyTableA.endEmptyTableA(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 5);
    }

    /**
     * Follows the same pattern under content type 18; processResponseMessage decodes content type
     * 19, which mapResponseCode pairs with 18, as the setting list.
     */
    void querySettingInfo() {
        a.b.a.b builder = new a.b.a.b(0);

        EmptyTableC.startEmptyTableC(builder);

        int payload = EmptyTableC.endEmptyTableC(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 18);
    }

    /**
     * A null settingInfo sends nothing, while an empty preference list still sends a message with
     * an empty items vector. Every item is built into the same builder before ItemList is started,
     * and the item offsets are collected in list order.
     */
    void sendPreferenceList(SettingInfo settingInfo) {
        if (settingInfo == null) {
            return;
        }
        a.b.a.b builder = new a.b.a.b(0);

        List<PreferenceItemInfo> preferenceItemInfoList = settingInfo.mPreferenceItemInfoList;

        int[] itemsList = new int[preferenceItemInfoList.size()];

        for (int i = 0; i < preferenceItemInfoList.size(); i++) {
            PreferenceItemInfo preferenceItemInfo = preferenceItemInfoList.get(i);
            int item = buildPreferenceItem(preferenceItemInfo, builder);
            itemsList[i] = item;
        }

        int itemsOffset = ItemList.createItemsVector(builder, itemsList);

        ItemList.start(builder);

        ItemList.addItems(builder, itemsOffset);

        int payload = ItemList.end(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 20);
    }

    /**
     * Content type 9; the system info reply decoded by processResponseMessage is content type 10,
     * which mapResponseCode pairs with 9.
     */
    void querySystemInfo() {
        a.b.a.b builder = new a.b.a.b(0);

        EmptyTableD.startEmptyTableD(builder);

        int payload = EmptyTableD.endEmptyTableD(builder);

        int token = builder.createString(sessionToken);

        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 9);
    }

    /**
     * Starts authorization under content type 3, with a header that carries no token because none
     * is held yet. The result returns as content type 4 and is handled by handleAuthorizeResponse
     * on status 1, or by notifyAuthorizeFailed on any other status.
     */
    void sendAuthorizeRequest(String address, String serialNumber, int port) {
        a.b.a.b builder = new a.b.a.b(0);

        int ip = builder.createString(address);
        int sn = builder.createString(serialNumber);

        Session.start(builder);
        // Field names differ from the values they hold: id holds the address, count the serial
        // number's string offset and flags the port.
        Session.addId(builder, ip);
        Session.addCount(builder, sn);
        Session.addFlags(builder, port);

        int payload = Session.end(builder);

        TokenHeader.startTokenHeader(builder);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 3);
    }

    /**
     * Like every package-private token-carrying sender below, it builds the content table, then
     * the token string, then the TokenHeader, and passes both offsets to writeMessage; only the
     * content table and content type change. Here the id and the boolean go out under content type
     * 7.
     */
    void sendFlagSetting(String strId, boolean isSupport) {
        a.b.a.b builder = new a.b.a.b(0);

        int id = builder.createString(strId);

        StringBoolTable.startStringBoolTable(builder);
        StringBoolTable.addTitle(builder, id);
        StringBoolTable.addEnabled(builder, isSupport);
        int payload = StringBoolTable.endStringBoolTable(builder);

        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 7);
    }

    /**
     * Sends the mode as the IntField count under content type 25.
     */
    void sendModeSetting(int mode) {
        a.b.a.b builder = new a.b.a.b(0);
        IntField.startIntField(builder);
        IntField.addCount(builder, mode);
        int payload = IntField.endIntField(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 25);
    }

    /**
     * Sends the byte in a ByteRecord under content type 23.
     */
    void sendByteSetting(byte level) {
        a.b.a.b builder = new a.b.a.b(0);
        ByteRecord.startByteRecord(builder);
        ByteRecord.addValue(builder, level);
        int payload = ByteRecord.endByteRecord(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 23);
    }

    /**
     * Sends the byte in a ByteField under content type 27.
     */
    void sendByteCommand(byte level) {
        a.b.a.b builder = new a.b.a.b(0);
        ByteField.startByteField(builder);
        ByteField.addValue(builder, level);
        int payload = ByteField.endByteField(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 27);
    }

    /**
     * Sends the title as label and the byte as code under content type 11.
     */
    void sendStringByteCommand(String title, byte level) {
        a.b.a.b builder = new a.b.a.b(0);
        int name = builder.createString(title);
        StringByteTable.startStringByteTable(builder);
        StringByteTable.addLabel(builder, name);
        StringByteTable.addCode(builder, level);
        int payload = StringByteTable.endStringByteTable(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 11);
    }

    /**
     * Sends the title as name and the byte as flag under content type 29.
     */
    void sendStringByteOption(String title, byte level) {
        a.b.a.b builder = new a.b.a.b(0);
        int name = builder.createString(title);
        NamedRecord.startNamedRecord(builder);
        NamedRecord.addName(builder, name);
        NamedRecord.addFlag(builder, level);
        int payload = NamedRecord.endNamedRecord(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 29);
    }

    /**
     * Sends the title as id and the byte as level under content type 32.
     */
    void sendStringByteFlag(String title, byte level) {
        a.b.a.b builder = new a.b.a.b(0);
        int name = builder.createString(title);
        Notice.start(builder);
        Notice.addId(builder, name);
        Notice.addLevel(builder, level);
        int payload = Notice.end(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 32);
    }

    /**
     * Sends an empty content table under content type 36.
     */
    void sendKickAllClients() {
        a.b.a.b builder = new a.b.a.b(0);
        EmptyTableB.startEmptyTableB(builder);
        int payload = EmptyTableB.endEmptyTableB(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 36);
    }

    /**
     * Sends the title in a TextRecord under content type 34.
     */
    void sendStringCommand(String title) {
        a.b.a.b builder = new a.b.a.b(0);
        int name = builder.createString(title);
        TextRecord.startTextRecord(builder);
        TextRecord.addText(builder, name);
        int payload = TextRecord.endTextRecord(builder);
        int token = builder.createString(sessionToken);
        TokenHeader.startTokenHeader(builder);
        TokenHeader.addToken(builder, token);
        int payloadO = TokenHeader.endTokenHeader(builder);

        writeMessage(builder, payloadO, payload, (byte) 34);
    }

    /**
     * Unlike the requests, this goes out as a reply, message type 2, through sendRemoteCommand
     * with content type 17. mapResponseCode pairs 17 with 16, the pushed command that
     * dispatchCommand hands to processDeviceConnectRequest. The header is a ResultHeader with no
     * status added, and the session token is not sent.
     */
    void sendNamedValue(String serialNumber, int value) {
        a.b.a.b builder = new a.b.a.b(0);

        int sn = builder.createString(serialNumber);

        CountedRecord.startCountedRecord(builder);

        CountedRecord.addName(builder, sn);
        CountedRecord.addCount(builder, value);

        // generated tables all end the same way, so this ends the NamedValue table
        int payload = Session.end(builder);

        ResultHeader.startResultHeader(builder);
        int payloadO = ResultHeader.endResultHeader(builder);

        sendRemoteCommand(builder, payloadO, payload);
    }

    /**
     * Fixes message type 2 and content type 17 for sendNamedValue and writes through writeBuffer,
     * so nothing is sent without an active channel.
     */
    private void sendRemoteCommand(a.b.a.b builder, int payloadO, int payload) {
        Message.startMessage(builder);

        Message.addHeader(builder, payloadO);
        Message.addMessageType(builder, (byte) 2);
        Message.addContentType(builder, (byte) 17);
        Message.addContent(builder, payload);

        builder.finish(Message.endMessage(builder));

        ByteBuffer buffer = builder.dataBuffer();

        this.writeBuffer(buffer);
    }

    /**
     * Every request and the sendNamedValue reply leave through here; when channelContext is null
     * the buffer is dropped with no error or callback.
     */
    private void writeBuffer(ByteBuffer buffer) {
        if (channelContext != null) {
            channelContext.writeAndFlush(buffer);
        }
    }

    /**
     * Marks the close as requested before closing, so channelInactive skips the listener; with no
     * active channel it does nothing. Any exception from the close call is printed and not
     * rethrown.
     */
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

    /**
     * The public senders from here on build the TokenHeader first and the content table second,
     * the reverse of the package-private senders, and each table is finished in a single create
     * call. Content type 38.
     */
    public void sendTeacherAction(byte value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = ValueRecord.createValueRecord(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 38);
    }

    /**
     * Sends the byte in a KindByteTable under content type 40.
     */
    public void sendLockAction(byte value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = KindByteTable.createKindByteTable(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 40);
    }

    /**
     * Sends the value in a CountRecord under content type 42.
     */
    public void sendPermitAction(int value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = CountRecord.createCountRecord(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 42);
    }

    /**
     * No content table is built; 0 is passed as the content offset, with content type 44.
     */
    public void sendSimpleAction() {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        writeMessage(builder, payloadO, 0, (byte) 44);
    }

    /**
     * The name string is created as an argument, so it exists before createTextByteRecord builds
     * its table. Content type 46.
     */
    public void sendDeviceAction(String name, byte value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = TextByteRecord.createTextByteRecord(builder, builder.createString(name), value);
        writeMessage(builder, payloadO, payload, (byte) 46);
    }

    /**
     * Sends the boolean in a FlagRecord under content type 48.
     */
    public void sendSharingAction(boolean value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = FlagRecord.createFlagRecord(builder, value);
        writeMessage(builder, payloadO, payload, (byte) 48);
    }

    /**
     * The boolean is written as byte 1 for true and 0 for false, under content type 52.
     */
    public void sendDisplayAction(boolean value) {
        a.b.a.b builder = new a.b.a.b(0);
        int token = builder.createString(sessionToken);
        int payloadO = TokenHeader.createTokenHeader(builder, token);
        int payload = ByteValueTable.createByteValueTable(builder, value ? (byte) 1 : (byte) 0);
        writeMessage(builder, payloadO, payload, (byte) 52);
    }

}
